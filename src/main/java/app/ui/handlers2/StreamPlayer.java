package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

/**
 * The series report dialog's send button (PlayClickListener): the report that
 * DialogActionClickListener kind 1 sends (the typed message for the title, through the detail view
 * model), under the name the report dialog creates it with.
 */
public final class StreamPlayer implements View.OnClickListener {
    private final DialogActionClickListener sender;

    public StreamPlayer(Object activity, Object messageInput, Object title, Dialog dialog, int kind) {
        this.sender = new DialogActionClickListener(activity, messageInput, title, dialog, kind);
    }

    @Override
    public final void onClick(View v) {
        sender.onClick(v);
    }
}
