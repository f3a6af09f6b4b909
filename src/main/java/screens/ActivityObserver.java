/*
 * Fills an UpcomingTitlesActivity's toolbar binding from each Movie a LiveData emits, for kind 1
 * only; the target is held as a plain Object and cast only after the kind check.
 */
package screens;

import androidx.lifecycle.Observer;

import app.databinding.ToolbarBinding;
import app.model2.Movie;
import app.util2.AppUtils;
import com.elsator.ui.upcoming.UpcomingTitlesActivity;

/**
 * Shows the loaded upcoming title on its screen (kind 1): title, release date, overview, genre and
 * backdrop.
 */
public final class ActivityObserver implements Observer<Movie> {
    public final Object target;
    public final int kind;

    public ActivityObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Movie movie) {
        // Any other kind, or a null movie, returns before the cast, so a target of another type is
        // never cast and the views keep their previous text.
        if (kind != 1 || movie == null) {
            return;
        }
        UpcomingTitlesActivity activity = (UpcomingTitlesActivity) target;
        ToolbarBinding binding = activity.binding;
        binding.titleText.setText(movie.getTitle());
        binding.subtitleText.setText(movie.getReleaseDate());
        binding.primaryText.setText(movie.getOverview());
        binding.secondaryText.setText(movie.getGenre());
        AppUtils.loadImage(activity, binding.backIcon, movie.getBackdropPath());
    }
}
