/*
 * Toggles an episode title's watchlist membership when a MediaTitle arrives, and updates the row's
 * icon, plus its text and a toast in the local case. The remote path is taken only when the
 * online-favorites setting is 1 and the user has a token; it adds or removes through the API,
 * choosing by the adapter's isInQueue flag. Otherwise the local store decides, by whether it
 * already holds the stream id. An error from upstream shows an error dialog.
 */
package app.home;

import android.widget.Toast;

import com.elsator.R;

import app.util2.DialogUtils;
import app.model3.StreamInfo;
import timber.log.Timber;
import media.MediaTitle;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WatchlistToggleCallback extends CastSessionHandler.EpisodeHolder.WatchlistToggleCallback implements Observer<MediaTitle> {
    public final AnimeEpisodesAdapter.EpisodeHolder holder;
    public final StreamInfo streamInfo;
    /** The row as the series handler's holder (the base class's holder), as the watch-list add action (RefreshRunnable) reads it. */
    public final CastSessionHandler.EpisodeHolder episodeHolder = super.holder;

    public WatchlistToggleCallback(AnimeEpisodesAdapter.EpisodeHolder episodeHolder, StreamInfo streamInfo) {
        super(episodeHolder, streamInfo);
        this.holder = episodeHolder;
        this.streamInfo = streamInfo;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(MediaTitle mediaTitle) {
        MediaTitle mediaTitle2 = mediaTitle;
        // Signed-in users with the remote watchlist enabled sync with the server, others use the local list
        if (this.holder.owner.prefs.getSettings().getFavoriteOnline() == 1 && this.holder.owner.queue.getUser().getToken() != null) {
            // isInQueue is read but not changed here; the icon is swapped right after subscribing,
            // before the server answers.
            if (this.holder.owner.isInQueue) {
                this.holder.owner.configHolder.api.removeFromWatchlist(String.valueOf(this.streamInfo.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserverAlt(this));
                this.holder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                return;
            }
            Timber.d("Added To Watchlist", new Object[0]);
            this.holder.owner.configHolder.api.addToWatchlist(String.valueOf(this.streamInfo.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(this));
            this.holder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
        } else if (this.holder.owner.itemManager.query.hasStream(Integer.parseInt(String.valueOf(this.streamInfo.getId())))) {
            Timber.d("Removed From Watchlist", new Object[0]);
            // The removal runs on the io scheduler and is added to the adapter's disposables,
            // while the icon, text and toast change at once on the calling thread.
            this.holder.owner.disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(new RemoveFavoriteAction(this, mediaTitle2)).subscribeOn(Schedulers.io()).subscribe());
            this.holder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
            this.holder.binding.watchlistText.setText(this.holder.owner.context.getText(R.string.add_to_my_list_player));
            Toast.makeText(this.holder.owner.context, "Removed From Watchlist", 0).show();
        } else {
            Timber.d("Added To Watchlist", new Object[0]);
            this.holder.owner.disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(new AddFavoriteAction(this, mediaTitle2)).subscribeOn(Schedulers.io()).subscribe());
            this.holder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
            this.holder.binding.watchlistText.setText(this.holder.owner.context.getText(R.string.added_mylist));
            Toast.makeText(this.holder.owner.context, "Added To Watchlist", 0).show();
        }
    }

    @Override
    public final void onError(Throwable th) {
        DialogUtils.showError(this.holder.owner.context);
    }
}
