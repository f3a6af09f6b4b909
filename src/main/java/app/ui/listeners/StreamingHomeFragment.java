package app.ui.listeners;

import android.app.Dialog;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;

/**
 * RatingSubmitCallback (the answer to a sent rating: closes the sheet, reloads the rating) under
 * the name the review sheet uses for a title that already has an average.
 */
public final class StreamingHomeFragment extends app.rx.DelegatingObserver {
    public StreamingHomeFragment(MovieDetailsActivity activity, Dialog dialog, MediaTitle item) {
        super(new RatingSubmitCallback(activity, dialog, item));
    }
}
