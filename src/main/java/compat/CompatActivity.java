package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that extend it: an AppCompatActivity.
 */
public abstract class CompatActivity extends AppCompatActivity {
}
