package actions;

import com.elsator.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.rxjava3.functions.Action;
import media.MediaStub;

/**
 * Removes a series from the local watchlist (SerieDetailViewModel.removeFromWatchlist runs it on
 * the IO scheduler), as the series screen's bookmark undo does.
 */
public final class WatchlistRemover implements Action {
    public final SerieDetailViewModel viewModel;
    public final MediaStub movie;

    public WatchlistRemover(SerieDetailViewModel viewModel, MediaStub movie) {
        this.viewModel = viewModel;
        this.movie = movie;
    }

    @Override
    public void run() {
        viewModel.repository.deleteGroup(movie);
    }
}
