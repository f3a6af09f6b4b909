/*
 * Each tap on submit sends the typed code as its own request on the IO thread and handles the
 * answer on the main thread. A refused code and a failed request both show the same toast, and the
 * screen stays open. Requests still running when the screen closes are dropped in onDestroy.
 */
package com.elsator.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elsator.R;

import app.network.ApiClient;
import app.network.Repository;
import app.util2.AppConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The access code screen of the code login (force_password_access): the code is checked on the
 * server (passwordcheck); an accepted code is stored under AppConstants.ACCESS_CODE, which
 * LoginActivity checks again, and the login screen opens. A refused code stays here.
 */
public class AccessCodeActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_code);
        SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        Repository repository = ApiClient.retrofit.create(Repository.class);
        EditText input = findViewById(R.id.access_code_input);
        findViewById(R.id.access_code_submit).setOnClickListener(v -> {
            String code = input.getText().toString();
            // The code is read at tap time, so the value stored on success is the one that was
            // sent, even if the field is edited while waiting.
            disposables.add(repository.checkPassword(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        // Only status 1 counts as accepted; any other status is treated as a wrong
                        // code.
                        if (state.getStatus() == 1) {
                            preferences.edit().putString(AppConstants.ACCESS_CODE, code).apply();
                            startActivity(new Intent(this, LoginActivity.class));
                            // Closing this screen keeps back navigation from the login screen from
                            // returning to the code entry.
                            finish();
                        } else {
                            Toast.makeText(this, R.string.wrong_access_code, Toast.LENGTH_SHORT).show();
                        }
                    }, error -> Toast.makeText(this, R.string.wrong_access_code, Toast.LENGTH_SHORT).show()));
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the subscriptions stops a late answer from starting LoginActivity or showing a
        // toast after the screen is gone.
        disposables.clear();
        super.onDestroy();
    }
}
