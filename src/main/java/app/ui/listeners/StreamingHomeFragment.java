package app.ui.listeners;

import android.app.Dialog;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;

/**
 * The first commit's ReviewSubmitObserver (the answer to a review of a title that already has an
 * average: closes the sheet, says the review was sent, reloads the comments and the movie) under the
 * name the review sheet uses for it, as the anime screen's sheet answers such a review (ReviewCallback).
 */
public final class StreamingHomeFragment extends app.rx.DelegatingObserver {
    public StreamingHomeFragment(MovieDetailsActivity activity, Dialog dialog, MediaTitle item) {
        super(new ReviewSubmitObserver(activity, dialog, item));
    }
}
