package activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that are injected before they are created (the password reset, the login
 * screen): onCreate hands the activity to the application's injector first, as dagger-android's
 * own injecting activity does.
 */
public abstract class AppStartupChecker extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
