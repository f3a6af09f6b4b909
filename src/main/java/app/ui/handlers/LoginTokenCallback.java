package app.ui.handlers;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;

import com.elsator.ui.login.LoginActivity;

import account.AuthResponse;
import app.util2.DialogUtils;

/**
 * Receives the token response from the login request and stores it in the session preferences
 * before the login state is checked again.
 */
public final class LoginTokenCallback implements io.reactivex.rxjava3.core.Observer {
    public final LoginActivity activity;
    public LoginTokenCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) { }

    @Override
    public final void onNext(Object o) {
        AuthResponse t = (AuthResponse) o;
        LoginActivity host = this.activity;
        // A screen left (Back) before the answer came has dropped its binding (onDestroy): the sign-in goes with it.
        if (host.binding == null) {
            return;
        }
        // The sign-in may be another account's (the form shows again once a kept session is refused): the profile
        // picked and the account stored for the one before are forgotten first, as signing out forgets them.
        host.sessionCache.clear();
        SharedPreferences.Editor editor = host.sessionManager.editor;
        String str = t.getAccessToken();
        // Each put is committed synchronously, so both tokens are on disk when checkLoginStatus
        // runs.
        editor.putString("ACCESS_TOKEN", str).commit();
        String str2 = t.getRefreshToken();
        editor.putString("REFRESH_TOKEN", str2).commit();
        editor.apply();
        host.checkLoginStatus();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(Throwable t) {
        // Shows the login button again and hides the loader so the user can retry after the error
        // dialog.
        LoginActivity host = this.activity;
        // Nothing is shown again on a screen left before the answer came (its binding is dropped in onDestroy).
        if (host.binding == null) {
            return;
        }
        host.binding.loginButton.setVisibility(View.VISIBLE);
        host.binding.loginLayout.setVisibility(View.VISIBLE);
        host.binding.loader.setVisibility(View.GONE);
        DialogUtils.showErrorDialog(host);
    }

    @Override
    public final void onComplete() { }
}
