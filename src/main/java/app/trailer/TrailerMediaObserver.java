/*
 * LiveData observer that, for kind 0, receives a MediaTitle and sets up a TrailerPreviewActivity
 * with it. It chooses how to play the trailer from the user's trailer source setting. It then
 * fills in the poster, title, genres, overview, header image, click handler and type label.
 */
package app.trailer;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import app.util2.DialogUtils;

import com.elsator.ui.trailer.TrailerPreviewActivity;

import media.MediaTitle;

public final class TrailerMediaObserver implements Observer {
    /**
     * Chooses the branch in onChanged; 0 is the only kind with a handler.
     */
    public final int kind;
    public final Object target;

    public TrailerMediaObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                TrailerPreviewActivity activity = (TrailerPreviewActivity) target;
                MediaTitle movieTrailer = (MediaTitle) o;

                // Checked in order. "All" plays with fallback. "Youtube" with a non-empty preview
                // path plays that path with the true flag. Otherwise a non-empty trailer URL plays
                // with false, and failing that the no-trailer dialog shows. For example, "Youtube"
                // with an empty preview path and a set trailer URL falls to the third branch.
                // Matching is case-sensitive.
                if (activity.settings.getPreferences().getTrailerSource().equals("All")) {
                    activity.playVideoWithFallback(movieTrailer.getPreviewPath(), movieTrailer.getName(), movieTrailer.getBackdropPath(),movieTrailer.getTrailerUrl());
                } else if (activity.settings.getPreferences().getTrailerSource().equals("Youtube") && movieTrailer.getPreviewPath() != null && !movieTrailer.getPreviewPath().isEmpty()) {
                    activity.playVideo(movieTrailer.getPreviewPath(), movieTrailer.getName(), movieTrailer.getBackdropPath(), true);
                } else if (movieTrailer.getTrailerUrl() != null && !movieTrailer.getTrailerUrl().isEmpty()) {
                    activity.playVideo(movieTrailer.getTrailerUrl(), movieTrailer.getName(), movieTrailer.getBackdropPath(), false);
                } else {
                    DialogUtils.showNoTrailerDialog(activity);
                }

                // Runs after every playback branch, including the dialog case.
                activity.loadPoster(movieTrailer.getPosterPath());
                String movieName = movieTrailer.getName();
                activity.binding.titleText.setText(movieName);
                activity.setGenres(movieTrailer.getGenres());        String desc = movieTrailer.getOverview();
                activity.binding.overviewText.setText(desc);
                AppUtils.loadImage(activity,activity.binding.headerImage,null);
                AppUtils.bindClick(activity.binding.actionView,activity);
                activity.setTypeLabel(movieTrailer);
                return;
            }
            default:
                // This kind has no usable handler; delivery always fails.
                throw new NullPointerException();
        }
    }
}
