package callbacks;

import app.home.VideoAdController;
import io.reactivex.rxjava3.functions.Action;

/**
 * After a latest anime episode starts playing (VideoAdController.VideoAdListener.playEpisode), its
 * history record (the adapter's currentMovie) is saved, as CallbackAdapter does for a series
 * episode. kind is the case number the row passes.
 */
public final class MediaInjector implements Action {
    public final VideoAdController.VideoAdListener holder;
    public final int kind;

    public MediaInjector(VideoAdController.VideoAdListener holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoAdController adapter = holder.controller;
        adapter.repository.dao.saveResume(adapter.currentMovie);
    }
}
