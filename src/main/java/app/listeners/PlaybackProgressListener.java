/*
 * Subscribes to one progress record for a list row and updates that row's caption and progress
 * bar. Progress is shown only when the record belongs to the signed-in user on this device.
 * Otherwise, and on error, the caption is hidden.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.databinding.RippleItemBinding;
import api.model.ProgressInfo;
import app.util2.AppUtils;

/** Shows the saved playback progress of the current user on a list item. */
public final class PlaybackProgressListener implements io.reactivex.rxjava3.core.Observer {
    public final MovieListAdapter.RewardHandler owner;

    public PlaybackProgressListener(MovieListAdapter.RewardHandler adapter) {
        this.owner = adapter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable sub) {
    }

    @Override
    @SuppressLint({"TimberArgCount"})
    public void onNext(Object pi) {
        ProgressInfo progress = (ProgressInfo) pi;
        RippleItemBinding binding = this.owner.binding;
        // All four checks must pass: a position exists, a user is signed in, the ids match, and
        // the record's device id equals this device's.
        if (progress.getPosition() != null && this.owner.adapter.castContext.getUser().getId() != null && this.owner.adapter.castContext.getUser().getId().intValue() == progress.getUserId() && progress.getDeviceId().equals(AppUtils.getDeviceId(this.owner.adapter.activity))) {
            // Example: position 1500 of duration 6000 gives 25.0, shown as 25. A zero duration
            // shows as 0.
            double percent = progress.getDuration().intValue() > 0 ? (progress.getPosition().intValue() * 100.0d) / progress.getDuration().intValue() : 0;
            binding.layoutDetails.setVisibility(View.VISIBLE);
            binding.captionText.setVisibility(View.VISIBLE);
            // The cast truncates. Example: position 2000 of 3000 gives 66.67, drawn as 66.
            binding.progressBar.setProgress((int) percent);
            // The caption shows the remaining time, formatted by AppUtils.
            binding.captionText.setText(AppUtils.formatDuration(com.elsator.ui.animes.ResumeTime.remaining(progress, progress.getDuration().intValue()), true));
            return;
        }
        // Only the caption is hidden here; layoutDetails keeps whatever visibility it had.
        binding.captionText.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onError(Throwable e) {
        this.owner.binding.captionText.setVisibility(View.GONE);
    }
}
