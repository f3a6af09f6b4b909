/*
 * Click handler for the resend button that runs the resend request off the main thread and updates
 * the notice on the main thread; the request's disposable joins Home's disposables so it ends with
 * them.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import app.ui.home.HomeFragment;

/**
 * The resend button of the email-verification notice: asks the backend to send the verification
 * mail again (POST email/resend); once sent, the resend button gives way to the restart button.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final View btnRestart;
    public final View resend;
    public final ImageButton closeButton;
    public final int kind;

    public ResendClickListener(HomeFragment fragment, View btnRestart, View resend, ImageButton closeButton, int kind) {
        this.fragment = fragment;
        this.btnRestart = btnRestart;
        this.resend = resend;
        this.closeButton = closeButton;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Disabled at once so repeated taps do not send several requests while one is pending;
        // only a failure enables it again.
        resend.setEnabled(false);
        fragment.disposables.add(fragment.userRepository.remoteRepository.resendEmail()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    resend.setVisibility(View.GONE);
                    btnRestart.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }, error -> {
                    resend.setEnabled(true);
                    // String.valueOf turns a null error message into the text "null" rather than
                    // failing in makeText.
                    Toast.makeText(view.getContext(), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }
}
