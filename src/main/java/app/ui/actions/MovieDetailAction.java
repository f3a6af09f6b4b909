/*
 * Deferred action that saves its MediaTitle through the MovieDetailViewModel's repository; both
 * references are captured at construction and the store call happens only when run() is invoked.
 */
package app.ui.actions;

import com.elsator.ui.viewmodels.MovieDetailViewModel;

import media.MediaTitle;

public final class MovieDetailAction implements io.reactivex.rxjava3.functions.Action {
    public final MovieDetailViewModel viewModel;
    public final MediaTitle item;

    public MovieDetailAction(MovieDetailViewModel movieDetailViewModel, MediaTitle mediaTitle) {
        this.viewModel = movieDetailViewModel;
        this.item = mediaTitle;
    }

    @Override
    public final void run() {
        this.viewModel.repository.store(this.item);
    }
}
