package actions;

import android.view.View;

import app.home.AnimeDetailsOpener;
import app.home.VideoAdController;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model2.MediaItem;

/**
 * The info icon's tap of a latest anime episode row (VideoAdController): the episode's anime is
 * fetched by its id (serieTmdb, as the row's play keeps it) and its details screen opens
 * (AnimeDetailsOpener), as the series row's info icon does for a series. kind is the case number
 * the row passes.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final VideoAdController.VideoAdListener holder;
    public final MediaItem item;
    public final int kind;

    public ItemActionListener(VideoAdController.VideoAdListener holder, MediaItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.controller.repository.getAnime(String.valueOf(item.getSerieId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnimeDetailsOpener(holder));
    }
}
