/*
 * Shows or hides the watch-progress views of a single episode row for each ProgressInfo emission.
 * It follows the same matching and display rules as ProgressBarObserver, with the same fields in a
 * different order. An update must name this episode's id as a string, carry a position, and belong
 * to the owner id AppUtils reports for the context. On a match the play icon, bar and label become
 * visible. On a mismatch the bar, label and both containers are hidden and progress is reset to 0,
 * and on null the play icon is hidden as well.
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

public final class ProgressBarUpdateObserver implements Observer {
    public final SerieDetailsFragment.PlayerHolder bridge;
    public final Episode mediaInfo;
    public final ProgressBar progressBar;
    public final LinearLayout containerMain;
    public final TextView label;
    public final LinearLayout container;

    public ProgressBarUpdateObserver(SerieDetailsFragment.PlayerHolder bridge,
                                     Episode mediaInfo,
                                     ProgressBar progressBar,
                                     LinearLayout containerMain,
                                     TextView label,
                                     LinearLayout container) {
        this.bridge = bridge;
        this.mediaInfo = mediaInfo;
        this.progressBar = progressBar;
        this.containerMain = containerMain;
        this.label = label;
        this.container = container;
    }

    @Override
    public void onChanged(Object o) {
        ProgressInfo update = (ProgressInfo) o;
        EpisodeItemBinding5 b = bridge.binding;

        if (update != null) {
            // The clauses short-circuit, so a null episode id or position makes the update count
            // as a mismatch before equals is ever called.
            boolean matchById = update.getEpisodeId() != null &&
                    update.getPosition() != null &&
                    update.getEpisodeId().equals(String.valueOf(mediaInfo.getId())) &&
                    AppUtils.getOwnerId(bridge.outer.context).equals(update.getOwnerId());

            if (matchById) {
                b.playIcon.setVisibility(View.VISIBLE);
                // Position over duration as percent, e.g. 45 of 90 is 50; a zero duration shows
                // as 0.
                double progress = update.getDuration() > 0 ? (update.getPosition() * 100.0) / update.getDuration() : 0;
                progressBar.setVisibility(View.VISIBLE);
                containerMain.setVisibility(View.VISIBLE);
                // Truncated to an int; for example, 2 of 3 is 66.67 and the bar shows 66.
                progressBar.setProgress((int) progress);
                // Remaining time; for example, duration 90 with position 45 passes 45 to
                // formatTime.
                label.setText(AppUtils.formatTime(update.getDuration().intValue() - update.getPosition(), true));
                label.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            } else {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                containerMain.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }
        } else {
            b.playIcon.setVisibility(View.GONE);
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            containerMain.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
    }
}
