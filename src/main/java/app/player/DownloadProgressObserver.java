/*
 * An Rx observer that shows or hides the resume bar and the remaining-time text on one episode row
 * as ProgressInfo values arrive. A value updates the row only when it names this episode's id and
 * was saved under this device's id. Any other value resets the bar to 0 and hides both views.
 * Completion, errors and subscription are ignored.
 */
package app.player;

import android.annotation.SuppressLint;
import android.view.View;

import app.databinding.EpisodeItemBinding;
import app.util2.AppUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import model2.Episode;
import api.model.ProgressInfo;
import io.reactivex.rxjava3.core.Observer;

public final class DownloadProgressObserver implements Observer {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode source;

    public DownloadProgressObserver(EpisodeAdapter.EpisodeViewHolder holder, Episode source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public final void onComplete() {}

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(Throwable th) {}

    @Override
    @SuppressLint({"TimberArgCount"})
    public final void onNext(Object obj) {
        ProgressInfo progressInfo = (ProgressInfo) obj;
        // Both ids are compared as strings, so the episode id goes through String.valueOf before
        // equals. A null media id or null position goes straight to the reset branch.
        if (progressInfo.getMediaId() != null
                && progressInfo.getPosition() != null
                && progressInfo.getMediaId().equals(String.valueOf(this.source.getEpisodeId()))
                && AppUtils.getDeviceId(this.holder.outer.context).equals(progressInfo.getOwnerId())) {
            EpisodeItemBinding itemBinding = this.holder.binding;
            // Gives the percentage watched. For example, position 1,800,000 of duration 7,200,000
            // gives 25.0, which the progress bar receives as 25 after truncation.
            double intValue = progressInfo.getPosition().intValue() * 100.0d / progressInfo.getDuration().intValue();
            int iRound = (int) Math.round(intValue);
            itemBinding.resumeProgress.setVisibility(View.VISIBLE);
            itemBinding.remainingText.setVisibility(View.VISIBLE);
            itemBinding.resumeProgress.setProgress((int) intValue);
            // The text is the unwatched part in whole minutes (position and duration are in ms),
            // so 30 of 120 minutes watched shows "90 min remaining".
            itemBinding.remainingText.setText(java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(progressInfo.getDuration().intValue() - progressInfo.getPosition().intValue()) + " min remaining");
            return;
        }
        // Values for other episodes or other devices also land here, so the row shows no resume
        // state unless the latest value matched.
        EpisodeItemBinding itemBinding2 = this.holder.binding;
        itemBinding2.resumeProgress.setProgress(0);
        itemBinding2.resumeProgress.setVisibility(View.GONE);
        itemBinding2.remainingText.setVisibility(View.GONE);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}
}
