package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

/**
 * The report dialog's send button of an episode row (DetailsMenuItemListener): the report that
 * ActionClickListener3 kind 0 sends (the typed message for the episode title, then
 * ReportSentCallback), under the name the row menu creates it with.
 */
public final class ReportSubmitClickListener implements View.OnClickListener {
    private final ActionClickListener3 sender;

    public ReportSubmitClickListener(Object holder, Object editText, Object title, Dialog dialog, int type) {
        this.sender = new ActionClickListener3(holder, editText, title, dialog, type);
    }

    @Override
    public final void onClick(View v) {
        sender.onClick(v);
    }
}
