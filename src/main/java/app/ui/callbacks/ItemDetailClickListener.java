package app.ui.callbacks;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.MediaPreview;

/**
 * Kind 0: a card of the streaming grid (StreamingHomeAdapter): the stream's details are fetched by its
 * id and StreamingOpenCallback opens the streaming details screen with them.
 */
public final class ItemDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final StreamingHomeAdapter.ItemViewHolder holder;
    public final MediaPreview preview;

    public ItemDetailClickListener(int kind, StreamingHomeAdapter.ItemViewHolder holder, MediaPreview preview) {
        this.kind = kind;
        this.holder = holder;
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        holder.getAdapter().repository.getStream(preview.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StreamingOpenCallback(holder));
    }
}
