package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Action;
import media.MediaPreview;
import timber.log.Timber;

/**
 * Drops a channel from the local list shown by the Live favourites grid (StreamingHomeAdapter),
 * run on io when its row's remove dialog is confirmed (com.elsator.ui.streaming.DialogActionClickListener
 * kind 1): the stream table's delete, as RemoveFavoriteTask's default kind does it.
 */
public final class PreviewItemAction implements Action {
    public final StreamingHomeAdapter.ItemViewHolder holder;
    public final MediaPreview preview;

    public PreviewItemAction(StreamingHomeAdapter.ItemViewHolder holder, MediaPreview preview) {
        this.holder = holder;
        this.preview = preview;
    }

    @Override
    public void run() {
        Timber.d("Removing %s from database", preview.getTitle());
        holder.streamingHomeAdapter.repository.query.updateStream(preview);
    }
}
