/*
 * Shows or hides a download progress row for one episode as ProgressInfo values arrive. Progress
 * is shown only when the update carries both a media id and a progress value, the media id equals
 * the episode's id as a string, and the device id matches this device. Any other update, including
 * null, resets the bar to 0 and hides the bar, container, label and footer.
 */
package app.dralavan.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import model2.Episode;

import api.model.ProgressInfo;

import app.util2.AppUtils;

public final class DownloadProgressObserver implements Observer {
    public final StreamController.StreamOptions owner;
    public final Episode media;
    public final ProgressBar progressBar;
    public final LinearLayout container;
    public final TextView label;
    public final LinearLayout footer;

    public DownloadProgressObserver(StreamController.StreamOptions owner, Episode media,
                                    ProgressBar progressBar, LinearLayout container,
                                    TextView label, LinearLayout footer) {
        this.owner = owner;
        this.media = media;
        this.progressBar = progressBar;
        this.container = container;
        this.label = label;
        this.footer = footer;
    }

    @Override
    public final void onChanged(Object obj) {
        ProgressInfo progress = (ProgressInfo) obj;

        ProgressBar pb = this.progressBar;
        View ctn = this.container;
        TextView lbl = this.label;
        LinearLayout ftr = this.footer;

        if (progress != null) {
            // An update whose device id differs from AppUtils.getDeviceId for this context is
            // treated the same as no progress.
            if (progress.getMediaId() != null && progress.getProgress() != null &&
                    progress.getMediaId().equals(String.valueOf(media.getId())) &&
                    AppUtils.getDeviceId(owner.controller.context).equals(progress.getDeviceId())) {

                // For example, 250 of 1000 gives 25.0, and the bar receives 25. A total of zero
                // shows as 0.
                double percent = progress.getTotal() > 0
                        ? (progress.getProgress() * 100.0) / progress.getTotal() : 0;
                pb.setVisibility(View.VISIBLE);
                ctn.setVisibility(View.VISIBLE);
                // The cast truncates, so 333 of 1000 (33.3) sets 33.
                pb.setProgress((int) percent);
                // The label shows the value from ResumeTime.remaining for this progress and total,
                // formatted by AppUtils.formatSize with its second argument true.
                String speed = AppUtils.formatSize(com.elsator.ui.animes.ResumeTime.remaining(progress, progress.getTotal()), true);
                lbl.setText(speed);
                lbl.setVisibility(View.VISIBLE);
                ftr.setVisibility(View.VISIBLE);
            } else {
                pb.setProgress(0);
                pb.setVisibility(View.GONE);
                lbl.setVisibility(View.GONE);
                ctn.setVisibility(View.GONE);
                ftr.setVisibility(View.GONE);
            }
        } else {
            pb.setProgress(0);
            pb.setVisibility(View.GONE);
            ctn.setVisibility(View.GONE);
            lbl.setVisibility(View.GONE);
            ftr.setVisibility(View.GONE);
        }
    }
}
