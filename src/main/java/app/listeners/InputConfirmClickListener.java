/*
 * Confirms a dialog action in one of two ways, chosen by kind. Kind 0 shows details for a media
 * title using its first video's label, then hides the dialog. Any other kind treats the host as
 * the home fragment and the payload as a text field. It logs in with the entered text, and on the
 * first such click it attaches a login-state observer that closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.home.HomeFragment;
import callbacks.HomeLoginObserver;
import media.MediaTitle;
import video.MediaSource;
import app.util2.AppUtils;

public final class InputConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Object host, payload;
    /**
     * Null until the first login click. It is kept so that repeated clicks do not attach a second
     * observer to the same login state.
     */
    private HomeLoginObserver loginObserver;

    public InputConfirmClickListener(final Object host, final Object payload, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {

        switch (kind) {
            case 0: {
                final MovieListAdapter.RewardHandler.MediaRow row = (MovieListAdapter.RewardHandler.MediaRow) this.host;
                MediaTitle title = (MediaTitle) this.payload;
                String label = title.getVideos().get(0).getLabel();
                MediaSource video = title.getVideos().get(0);
                AppUtils.showDetails(row.this$1.adapter.context, label, title);
                this.dialog.hide();

                break;
            }


            default: {
                HomeFragment fragment = (HomeFragment) this.host;
                EditText input = (EditText) this.payload;
                input.getText();
                // When the field returns no text object, the login call is skipped.
                if (input.getText() != null) {
                    final String string = fragment.accountManager.getUser().getName();
                    final String string2 = fragment.accountManager.getUser().getEmail();
                    // The user name is tried first, then the email, then the fixed name "User".
                    // For example, an empty name with a stored email logs in with the email.
                    if (!TextUtils.isEmpty((CharSequence) string)) {
                        fragment.loginRepository.login(string, input.getText().toString());
                    } else if (!TextUtils.isEmpty((CharSequence) string2)) {
                        fragment.loginRepository.login(string2, input.getText().toString());
                    } else {
                        fragment.loginRepository.login("User", input.getText().toString());
                    }
                    // One observer is added on the first click and reused for later clicks;
                    // the dialog is closed only through that observer.
                    if (this.loginObserver == null) {
                        this.loginObserver = new HomeLoginObserver(1, fragment, this.dialog);
                        // Tied to the fragment's view lifecycle, so the observer stops getting
                        // updates once that view is destroyed.
                        fragment.loginRepository.loginState.observe(fragment.getViewLifecycleOwner(), this.loginObserver);
                    }
                }

                break;
            }
        }
    }
}
