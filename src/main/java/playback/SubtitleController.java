package playback;

import com.elsator.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.rxjava3.functions.Action;
import media.MediaPreview;
import timber.log.Timber;

/**
 * Keeps a channel in the local watchlist (the stream table) for a user without online favourites:
 * the add counterpart of app.ui.callbacks.RemoveFavoriteTask's default kind, run on io by
 * FavoriteToggleClickListener.
 */
public final class SubtitleController implements Action {
    public final StreamingDetailViewModel viewModel;
    public final MediaPreview preview;

    public SubtitleController(StreamingDetailViewModel viewModel, MediaPreview preview) {
        this.viewModel = viewModel;
        this.preview = preview;
    }

    @Override
    public void run() {
        Timber.d("Adding %s to database", preview.getTitle());
        viewModel.repository.query.insertStream(preview);
    }
}
