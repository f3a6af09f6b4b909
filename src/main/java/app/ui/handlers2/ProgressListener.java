/*
 * Shows saved watch progress on one episode row. Each emitted ProgressInfo that matches the row's
 * episode and this device's id fills the progress bar and the remaining time; any other emission
 * resets the bar and hides bar and text. An error hides the play icon.
 */
package app.ui.handlers2;

import android.view.View;
import android.annotation.SuppressLint;
import android.widget.TextView;

import app.databinding.EpisodeItemBinding5;
import app.util2.AppUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import model2.Episode;
import api.model.ProgressInfo;
import io.reactivex.rxjava3.core.Observer;

public final class ProgressListener implements Observer {
    public final Episode favoriteEpisode;
    public final SerieDetailsFragment.PlayerHolder playerHolder;

    public ProgressListener(SerieDetailsFragment.PlayerHolder playerHolder, Episode episode) {
        this.playerHolder = playerHolder;
        this.favoriteEpisode = episode;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(Object obj) {
        ProgressInfo progressInfo = (ProgressInfo) obj;
        String episodeId = progressInfo.getEpisodeId();
        SerieDetailsFragment.PlayerHolder playerHolder = this.playerHolder;
        // Requires a non-null episode id and position, and the episode id must equal the row
        // episode's id as a string.
        if (!(episodeId == null || progressInfo.getPosition() == null || !progressInfo.getEpisodeId().equals(String.valueOf(this.favoriteEpisode.getId())))) {
            PlaybackController serieDetailsFragment = playerHolder.playbackController;
            // Only progress saved on this device is shown.
            if (AppUtils.getDeviceId(serieDetailsFragment.context).equals(progressInfo.getDeviceId())) {
                EpisodeItemBinding5 holder = playerHolder.binding;
                // Percent watched, computed in doubles: position 300 of duration 1200 gives 25.0,
                // so the bar shows 25; the int cast drops any fraction.
                double intValue = (((double) progressInfo.getPosition().intValue()) * 100.0d) / ((double) progressInfo.getDuration().intValue());
                holder.playIcon.setVisibility(0);
                holder.progressBar.setVisibility(0);
                holder.progressBar.setProgress((int) intValue);
                TextView textView = holder.remainingText;
                textView.setVisibility(View.VISIBLE);
                // Remaining time is duration minus position, e.g. 1200 - 300 = 900, formatted by
                // formatDuration.
                textView.setText(AppUtils.formatDuration(progressInfo.getDuration().intValue() - progressInfo.getPosition(), true));
                return;
            }
        }
        EpisodeItemBinding5 holder2 = playerHolder.binding;
        holder2.progressBar.setProgress(0);
        // 8 is GONE; the play icon keeps whatever visibility it had.
        holder2.progressBar.setVisibility(8);
        holder2.remainingText.setVisibility(8);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(Throwable th) {
        this.playerHolder.binding.playIcon.setVisibility(8);
    }
}
