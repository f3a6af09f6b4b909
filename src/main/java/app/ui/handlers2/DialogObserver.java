package app.ui.handlers2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

/**
 * The series screen's report answer (DialogActionClickListener kind 1 observes the view model's
 * report LiveData): once an answer is there, the report dialog closes and "report sent" shows, as
 * the anime screen's ReportObserver does. kind 0 is the only one created.
 */
public final class DialogObserver implements Observer<Object> {

    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogObserver(SerieDetailsActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object answer) {
        // No answer yet (null) leaves the dialog open.
        if (answer != null) {
            dialog.dismiss();
            Toast.makeText(activity, R.string.report_sent, Toast.LENGTH_SHORT).show();
        }
    }
}
