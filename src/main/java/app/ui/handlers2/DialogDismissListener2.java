/*
 * Closes a target on click: kinds 0 and 1 dismiss it as a Dialog, and any other kind treats it as
 * a media3 PlayerControlView and clicks its fullscreen button.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {

    public final int kind;                 // 0..2
    public final KeyEvent.Callback target; // real type varies per usage

    public DialogDismissListener2(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((Dialog) target).dismiss();
                return;

            case 1:
                ((Dialog) target).dismiss();
                return;

            default: {
                androidx.media3.ui.PlayerControlView controlView = (androidx.media3.ui.PlayerControlView) target;
                // Clicking the button reuses whatever fullscreen handling the control view has
                // wired to it, instead of repeating that handling here.
                controlView.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
                return;
            }
        }
    }
}
