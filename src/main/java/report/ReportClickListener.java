package report;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.dralavan.listeners.ActionClickListener2;

/**
 * The send button of the anime screen's report dialog: app.dralavan.listeners.ActionClickListener2
 * kind 0 (the anime report: message and title to the backend, the dialog closes on the answer),
 * delegating.
 */
public final class ReportClickListener implements View.OnClickListener {
    private final ActionClickListener2 listener;

    public ReportClickListener(AnimeDetailsActivity activity, EditText input, String title, Dialog dialog, int kind) {
        this.listener = new ActionClickListener2(activity, input, title, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
