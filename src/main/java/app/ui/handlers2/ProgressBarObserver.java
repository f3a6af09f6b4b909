/*
 * Updates one episode row's watch-progress views whenever a ProgressInfo value arrives from
 * LiveData. A value counts only when its episode id equals this row's episode id as a string, its
 * position is set, and its owner id equals AppUtils.getOwnerId for the row's context. In that case
 * the play icon, bar and remaining-time label are shown. A value for another episode or owner
 * hides the bar and label but leaves the play icon as it was, while a null value also hides the
 * icon.
 */
package app.ui.handlers2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.EpisodeItemBinding5;
import app.util2.AppUtils;
import model2.Episode;
import api.model.ProgressInfo;

public final class ProgressBarObserver implements Observer {
    public final SerieDetailsFragment.PlayerHolder bridge;
    public final Episode mediaInfo;
    public final ProgressBar progressBar;
    public final LinearLayout container;
    public final TextView label;
    public final LinearLayout labelContainer;

    public ProgressBarObserver(SerieDetailsFragment.PlayerHolder bridge,
                               Episode mediaInfo,
                               ProgressBar progressBar,
                               LinearLayout container,
                               TextView label,
                               LinearLayout labelContainer) {
        this.bridge = bridge;
        this.mediaInfo = mediaInfo;
        this.progressBar = progressBar;
        this.container = container;
        this.label = label;
        this.labelContainer = labelContainer;
    }

    @Override
    public void onChanged(Object o) {
        ProgressInfo update = (ProgressInfo) o;
        EpisodeItemBinding5 b = bridge.binding;

        if (update != null) {
            // The id comparison is done on strings; for example, an episode with id 42 matches
            // only an episode id of "42".
            boolean matchById = update.getEpisodeId() != null &&
                    update.getPosition() != null &&
                    update.getEpisodeId().equals(String.valueOf(mediaInfo.getId())) &&
                    AppUtils.getOwnerId(bridge.outer.context).equals(update.getOwnerId());

            if (matchById) {
                b.playIcon.setVisibility(View.VISIBLE);
                // Percent of duration watched, e.g. position 30 of duration 120 gives 25; a zero
                // duration shows as 0.
                double progress = update.getDuration() > 0 ? (update.getPosition() * 100.0) / update.getDuration() : 0;
                progressBar.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                // The cast truncates; for example, 1 of 3 gives 33.33 and the bar shows 33.
                progressBar.setProgress((int) progress);
                // The label shows what is left; for example, duration 120 and position 30 passes
                // 90 to formatTime.
                label.setText(AppUtils.formatTime(update.getDuration().intValue() - update.getPosition(), true));
                label.setVisibility(View.VISIBLE);
                labelContainer.setVisibility(View.VISIBLE);
            } else {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                labelContainer.setVisibility(View.GONE);
            }
        } else {
            b.playIcon.setVisibility(View.GONE);
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            labelContainer.setVisibility(View.GONE);
        }
    }
}
