package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that extend it: an AppCompatActivity.
 */
public abstract class ActivityRef extends AppCompatActivity {
}
