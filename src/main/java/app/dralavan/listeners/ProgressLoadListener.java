/*
 * Shows saved playback progress on an episode row of a details fragment. The bar and remaining
 * time appear only when the progress entry names this episode and this device. Any other response
 * resets the bar to zero and hides both views.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import model2.Episode;
import api.model.ProgressInfo;
import app.util2.AppUtils;

public final class ProgressLoadListener implements io.reactivex.rxjava3.core.Observer {
    public final DetailsFragment.DetailsViewHolder holder;
    public final Episode profile;

    public ProgressLoadListener(DetailsFragment.DetailsViewHolder downloadViewHolder,
                         Episode episodeProfile) {
        this.holder = downloadViewHolder;
        this.profile = episodeProfile;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onNext(Object response) {
        ProgressInfo progressInfo = (ProgressInfo) response;
        // Used only to reset the bar. The match below compares the entry's episode id as text with
        // this episode's id and requires the stored device id to equal this device's; a null id or
        // position fails it.
        int progress = 0;
        // Show saved progress only for this episode on this device
        if (progressInfo.getEpisodeId() != null && progressInfo.getPosition() != null &&
                progressInfo.getEpisodeId().equals(String.valueOf(this.profile.getId())) &&
                AppUtils.getDeviceId(
                        this.holder.fragment.context).equals(progressInfo.getDeviceId())) {
            // Example: position 300 and duration 1200 give 300 * 100.0 / 1200 = 25.0, shown as 25.
            double percentage = (progressInfo.getPosition() * 100.0) /
                    progressInfo.getDuration();
            this.holder.binding.resumeProgress.setVisibility(View.VISIBLE);
            this.holder.binding.resumeProgress.setProgress((int) percentage);
            // Remaining time comes from ResumeTime.remaining with the duration cut to an int, then
            // is formatted with the flag true.
            String sizeText = AppUtils.formatDuration(
                    com.elsator.ui.animes.ResumeTime.remaining(progressInfo,
                            progressInfo.getDuration().intValue()), true);
            this.holder.binding.remainingTime.setText(sizeText);
            this.holder.binding.remainingTime.setVisibility(View.VISIBLE);
        }
        else {
            this.holder.binding.resumeProgress.setProgress(progress);
            this.holder.binding.resumeProgress.setVisibility(View.GONE);
            this.holder.binding.remainingTime.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

}
