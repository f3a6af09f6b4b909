/*
 * LiveData observer for a report send. When a non-null ReportResult arrives, it shows a
 * confirmation toast and dismisses the report dialog it was given. Null values, such as the reset
 * done before each send, are ignored.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.widget.Toast;

import cb.ReportResult;

public final class ReportSubmitObserver implements androidx.lifecycle.Observer {
    public final StreamingetailsActivity activity;
    public final Dialog dialog;

    public ReportSubmitObserver(StreamingetailsActivity streamingetailsActivity, Dialog dialog) {
        this.activity = streamingetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        ReportResult reportResult = (ReportResult) obj;
        int i = StreamingetailsActivity.initMarker;
        this.activity.getClass();
        if (reportResult != null) {
            Toast.makeText(this.activity, "Your report has been submitted successfully", 0).show();
            this.dialog.dismiss();
        }
    }
}
