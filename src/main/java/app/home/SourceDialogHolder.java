package app.home;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import model2.MediaItem;

/**
 * The answer to a latest-episode row's season request (VideoAdController.VideoAdListener
 * .saveToHistory): the row holder and the episode whose sources the answer carries. The answer is
 * handled as CastOptionHost handles it (embed page, source dialog, hosts, players or cast);
 * CastOptionHost is such a holder, so the source dialog's rows (SourceDialogClickListener) and the
 * player sheet's VLC row (as a LinkOptionsCallback) reach the row through it.
 */
@SuppressWarnings("rawtypes")
public class SourceDialogHolder extends app.details.LinkOptionsCallback implements Observer {
    public final VideoAdController.VideoAdListener holder;
    public final MediaItem episode;

    public SourceDialogHolder(VideoAdController.VideoAdListener holder, MediaItem episode) {
        super(holder);
        this.holder = holder;
        this.episode = episode;
    }

    private CastOptionHost handler;

    private CastOptionHost handler() {
        if (handler == null) {
            handler = new CastOptionHost(holder, episode);
        }
        return handler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        handler().onSubscribe(disposable);
    }

    @Override
    public void onNext(Object response) {
        handler().onNext(response);
    }

    @Override
    public void onError(Throwable error) {
        handler().onError(error);
    }

    @Override
    public void onComplete() {
        handler().onComplete();
    }
}
