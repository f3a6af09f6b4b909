package app.home;

import app.util2.DialogUtils;
import media.MediaTitle;

/**
 * The live stream that a featured stream row's tap fetched (ActionClickListener2, other kind): it
 * plays the stream's first link in the row's player, or says that there is no stream.
 */
public final class StreamResultHandler implements io.reactivex.rxjava3.core.Observer<MediaTitle> {
    public final CastSessionHandler.EpisodeHolder holder;

    public StreamResultHandler(CastSessionHandler.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(MediaTitle stream) {
        boolean noVideos = stream.getVideos() == null || stream.getVideos().isEmpty();
        if (noVideos && (stream.getLink() == null || stream.getLink().isEmpty())) {
            DialogUtils.showNoStreamDialog(holder.context);
        } else {
            holder.playStream(stream);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }

    @Override
    public void onComplete() {
    }
}
