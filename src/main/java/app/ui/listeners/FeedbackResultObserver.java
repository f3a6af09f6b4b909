package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.elsator.R;

import app.util2.AppUtils;

/**
 * The answer to the movie screen's report (kind 0, as ActionObserver kind 0): once it arrives the
 * report dialog closes and the user is told it was sent; no answer leaves the dialog open.
 */
public final class FeedbackResultObserver implements Observer<Object> {
    public final int kind;
    public final Context context;
    public final Dialog dialog;

    public FeedbackResultObserver(int kind, Context context, Dialog dialog) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object response) {
        if (response != null) {
            dialog.dismiss();
            AppUtils.showMessage(context.getApplicationContext(), context.getString(R.string.report_sent));
        }
    }
}
