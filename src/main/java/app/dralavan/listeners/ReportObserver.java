package app.dralavan.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.notifications.NotificationMessage;

/**
 * Observer on the view model's report result that closes the report
 * dialog once a report has been submitted.
 */
public final class ReportObserver implements androidx.lifecycle.Observer {

    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public ReportObserver(AnimeDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationMessage res = (NotificationMessage) obj;
        // Null values are ignored. Any non-null message counts as success and closes the dialog,
        // whatever its content.
        if (res != null) {
            dialog.dismiss();
            Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
