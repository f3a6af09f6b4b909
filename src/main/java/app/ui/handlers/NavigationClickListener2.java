/*
 * Handles clicks in three ways, chosen by kind. Kind 0 leaves the password-reset screen for the
 * login screen, and kind 1 opens the URL clipboard dialog. Any other kind signs out from the home
 * screen: it sends a logout request and, without waiting for the answer, clears local session,
 * account, config and movie data, then restarts at the splash screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import adddownload.DownloadInputDialog;
import app.ui.home.HomeFragment;

import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.splash.SplashActivity;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int code = this.kind;
        Object ctx = target;
        switch (code) {
            case 0 -> {
                PasswordForget activity = (PasswordForget) ctx;
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                // Finishing the reset screen means Back from the login screen does not return to
                // it.
                activity.finish();
            }
            case 1 -> ((DownloadInputDialog) ctx).showClipboardDialog("url_clipboard_dialog");
            default -> {
                HomeFragment activity = (HomeFragment) ctx;

                // Only LogoutObserver sees the logout response. The local clearing below runs at
                // once, whatever the server answers.
                activity.userRepository.remoteRepository.logout()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new HomeFragment.LogoutObserver());
                activity.sessionManager.clear();
                activity.accountManager.clear();
                activity.remoteConfig.clear();
                activity.appConfigHolder.clear();
                activity.moviesListViewModel.deleteAll();
                activity.moviesListViewModel.clearAll();

                Intent i = new Intent(activity.requireActivity(), SplashActivity.class);
                activity.startActivity(i);
                // The hosting activity is finished so the old home screen does not remain in the
                // back stack.
                activity.requireActivity().finish();
            }
        }
    }
}
