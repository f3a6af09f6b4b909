package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.elsator.ui.splash.SplashActivity;

/**
 * The restart button of the email-verification notice: starts the app again from the splash
 * screen, which reads the account (now verified) anew, and closes the current task.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public DialogActionListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
