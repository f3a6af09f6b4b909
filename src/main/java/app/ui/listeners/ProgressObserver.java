/*
 * Updates resume-progress views whenever an observed ProgressInfo changes, for a movie details
 * screen (type 0) or a movie list item (any other type). Progress shows only when it exists and
 * belongs to the signed-in user on this device, judged by matching user ids and the AppUtils
 * device id. The bar shows the watched percentage, and the caption shows the remaining time as
 * formatted by AppUtils.formatTime.
 */
package app.ui.listeners;

import android.view.View;
import app.listeners.MovieListAdapter;
import app.databinding.RippleItemBinding;
import app.util2.AppUtils;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import api.model.ProgressInfo;

import app.prefs.AppSettings;

public final class ProgressObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final Object owner;

    /**
     * owner must be a MovieDetailsActivity for type 0 and a MovieListAdapter.RewardHandler
     * otherwise, or the cast in onChanged fails.
     */
    public ProgressObserver(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (this.type) {
            case 0:
                final MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.owner;
                final ProgressInfo progressInfo = (ProgressInfo) obj;
                // A null value, or one from another user or device, resets the bar to 0 and hides
                // it along with the hint.
                if (progressInfo != null) {
                    final int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                    if (progressInfo.getProgress() != null && movieDetailsActivity.authManager.getUserData().getId() != null && movieDetailsActivity.authManager.getUserData().getId() == progressInfo.getUserId() && progressInfo.getDeviceId().equals(AppUtils.getDeviceId(movieDetailsActivity))) {
                        // On a match the hint is hidden and the title, remaining time and
                        // percentage are filled in; the visibility of the bar and the layout is
                        // set further down.
                        movieDetailsActivity.binding.resumeHint.setVisibility(8);
                        // Percent is progress over duration; for example 1800 of 5400 gives 33.3,
                        // which becomes 33 on the bar. A duration of 0 shows as 0.
                        final double percent = progressInfo.getDuration() > 0 ? progressInfo.getProgress() * 100.0 / progressInfo.getDuration() : 0;
                        movieDetailsActivity.binding.resumeTitle.setText(movieDetailsActivity.media.getTitle());
                        // Remaining time is duration minus progress; for example 5400 and 1800
                        // give 3600 before formatting.
                        movieDetailsActivity.binding.resumeTime.setText(AppUtils.formatTime(progressInfo.getDuration() - progressInfo.getProgress(), true));
                        movieDetailsActivity.binding.resumeProgress.setProgress((int)percent);
                    }
                    else {
                        movieDetailsActivity.binding.resumeProgress.setProgress(0);
                        movieDetailsActivity.binding.resumeProgress.setVisibility(8);
                        movieDetailsActivity.binding.resumeHint.setVisibility(8);
                    }
                }
                else {
                    movieDetailsActivity.binding.resumeProgress.setProgress(0);
                    movieDetailsActivity.binding.resumeProgress.setVisibility(8);
                    movieDetailsActivity.binding.resumeHint.setVisibility(8);
                }
                // This visibility check repeats the owner and device match, so progress that is
                // hidden above stays hidden here.
                if (progressInfo != null && progressInfo.getProgress() != null && movieDetailsActivity.authManager.getUserData().getId() != null && movieDetailsActivity.authManager.getUserData().getId() == progressInfo.getUserId() && progressInfo.getDeviceId().equals(AppUtils.getDeviceId(movieDetailsActivity))) {
                    movieDetailsActivity.binding.resumeProgress.setVisibility(0);
                    movieDetailsActivity.binding.resumeTime.setVisibility(0);
                    movieDetailsActivity.binding.resumeLayout.setVisibility(0);
                    return;
                }
                movieDetailsActivity.binding.resumeProgress.setVisibility(8);
                movieDetailsActivity.binding.resumeTime.setVisibility(8);
                movieDetailsActivity.binding.resumeLayout.setVisibility(8);
                return;
            default:
                final MovieListAdapter.RewardHandler rewardHandler = (MovieListAdapter.RewardHandler)this.owner;
                final ProgressInfo progressInfo2 = (ProgressInfo)obj;
                final MovieListAdapter adapter = rewardHandler.adapter;
                final AppSettings authManager = adapter.authManager;
                final RippleItemBinding binding = rewardHandler.binding;
                // The list item applies the same four match rules. On a match the details layout
                // and caption become visible and the bar gets the percentage. Otherwise only the
                // caption is hidden, and the bar keeps whatever value it showed before.
                if (progressInfo2 != null && progressInfo2.getProgress() != null && authManager.getUserData().getId() != null && authManager.getUserData().getId() == progressInfo2.getUserId() && progressInfo2.getDeviceId().equals(AppUtils.getDeviceId(adapter.context))) {
                    final double percent2 = progressInfo2.getDuration() > 0 ? progressInfo2.getProgress() * 100.0 / progressInfo2.getDuration() : 0;
                    binding.layoutDetails.setVisibility(0);
                    binding.captionText.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress((int)percent2);
                    binding.captionText.setText(AppUtils.formatTime(progressInfo2.getDuration() - progressInfo2.getProgress(), true));
                }
                else {
                    binding.captionText.setVisibility(8);
                }
        }
    }
}
