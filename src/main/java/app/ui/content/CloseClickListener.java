package app.ui.content;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The close button of the email-verification notice: hides the notice text and the close
 * button and leaves the restart button, so the app can be restarted once the mail is verified.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final TextView selection;
    public final View btnRestart;
    public final ImageButton closeButton;
    public final int kind;

    public CloseClickListener(TextView selection, View btnRestart, ImageButton closeButton, int kind) {
        this.selection = selection;
        this.btnRestart = btnRestart;
        this.closeButton = closeButton;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        selection.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        btnRestart.setVisibility(View.VISIBLE);
    }
}
