package app.home;

import android.widget.Toast;

import com.elsator.R;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import model2.Episode;
import responses.SerieResponse;
import timber.log.Timber;

/**
 * The fetched episode of a featured row (app.player.MultiActionClickListener mode 1): its first
 * episode plays in the row's player with its first video's link (else its own link); none gives
 * the "not available" toast.
 */
public final class EpisodeObserver implements Observer<SerieResponse> {
    public final CastSessionHandler.EpisodeHolder holder;

    public EpisodeObserver(CastSessionHandler.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(SerieResponse response) {
        List<Episode> episodes = response.getEpisodes();
        if (episodes == null || episodes.isEmpty()) {
            Toast.makeText(holder.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        Episode episode = episodes.get(0);
        String link = episode.getVideos() != null && !episode.getVideos().isEmpty()
                ? episode.getVideos().get(0).getLink() : episode.getLink();
        holder.playEpisode(episode, link, episode);
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.w(throwable, "featured episode not fetched");
    }

    @Override
    public void onComplete() {
    }
}
