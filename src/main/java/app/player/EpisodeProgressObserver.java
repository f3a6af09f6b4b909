/*
 * Receives the backend's resume record for one episode row and updates that row's progress bar and
 * time-left label. Only onNext acts: the constructor pins the holder and episode, so the answer
 * lands on the row it was asked for. Subscription, errors and completion change nothing on screen.
 */
package app.player;

import android.view.View;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import api.model.ProgressInfo;
import app.databinding.EpisodeItemBinding;
import app.util2.AppUtils;
import model2.Episode;

/**
 * Shows the resume point the backend keeps for an episode row of the player's list: progress bar
 * and time left when this device watched that episode, nothing otherwise.
 */
public final class EpisodeProgressObserver implements Observer<ProgressInfo> {
    public final StreamListAdapter.EpisodeViewHolder holder;
    public final Episode episode;

    public EpisodeProgressObserver(StreamListAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ProgressInfo progress) {
        EpisodeItemBinding binding = holder.binding;
        Integer position = progress.getPosition();
        Integer duration = progress.getDuration();
        // All five checks must pass: the id is non-null and equals the episode id as text,
        // position and duration are non-null, duration is positive (so the percentage below never
        // divides by zero), and the device id equals this device's.
        if (progress.getId() != null && position != null && duration != null && duration > 0
                && progress.getId().equals(String.valueOf(episode.getId()))
                && AppUtils.getDeviceId(binding.getRoot().getContext()).equals(progress.getDeviceId())) {
            binding.resumeProgress.setVisibility(View.VISIBLE);
            // For position 1800 and duration 3600 this gives 50 percent.
            binding.resumeProgress.setProgress((int) (position * 100.0d / duration));
            binding.timeRemaining.setVisibility(View.VISIBLE);
            binding.timeRemaining.setText(AppUtils.formatDuration(duration - position, true));
            return;
        }
        // A recycled row shows no stale progress.
        binding.resumeProgress.setProgress(0);
        binding.resumeProgress.setVisibility(View.GONE);
        binding.timeRemaining.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
