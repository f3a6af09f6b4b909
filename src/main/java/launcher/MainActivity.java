package launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elsator.ui.base.BaseActivity;

/**
 * The main screen under the name the download manager's settings restart it by (handlers2
 * MultiActionClickListener3 kind 3, after an appearance change): it opens the app's main screen
 * (BaseActivity) with the flags it was started with, and closes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(this, BaseActivity.class);
        main.addFlags(getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        startActivity(main);
        finish();
    }
}
