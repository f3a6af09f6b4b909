/*
 * Click handler for dialog buttons, with three behaviours chosen by kind. Kind 0 removes an anime
 * through background work tied to the list adapter's disposables, then dismisses the dialog. Kind
 * 1 starts the first video of a series' first episode. Any other kind starts a media item's stream
 * link. Kinds 1 and above then hide the dialog. The dialog is passed in explicitly, while first
 * and second are cast per branch.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.home.CastOptionHost;

import app.listeners.MovieListAdapter;

import app.listeners.SerieEpisodesObserver;

import app.util2.AppUtils;

import model2.Episode;

import model2.MediaItem;

import model2.StreamSource;

import media.AnimeItem;

import responses.SerieResponse;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Object first;
    public final Object second;
    public final int kind;

    public DialogActionClickListener(Object first, Object second, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Object self = this.first;
                Object movie = this.second;
                AnimeListAdapter.AnimeViewHolder self2 = (AnimeListAdapter.AnimeViewHolder) self;
                AnimeItem movie2 = (AnimeItem) movie;
                // The adapter's disposable set ties the removal's lifetime to the adapter.
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = self2.outer.disposables;
                AnimeRemoveAction jVar = new AnimeRemoveAction(self2,
                        movie2);
                // The work wrapped in jVar runs on the io.reactivex.rxjava3.schedulers.Schedulers.io() scheduler and its disposable is
                // added to the adapter's set, so it shares the adapter's lifetime.
                disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(jVar).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(() -> { }, error -> android.util.Log.w("DialogActionClickListener", error)));
                // The dialog closes at once and does not wait for the background removal to
                // finish.
                this.dialog.dismiss();
                break;

                case 1:
                    SerieEpisodesObserver observer = (SerieEpisodesObserver) this.first;
                    SerieResponse serie = (SerieResponse) this.second;
                    // The observer's outer holder leads to its outer MovieListAdapter, which
                    // supplies the context and settings for playback.
                    MovieListAdapter adapter = observer.outer.outer;
                    // Always plays index 0 of both lists. A series with no episodes, or a first
                    // episode with no videos, throws IndexOutOfBoundsException.
                    AppUtils.startEpisodeStream(adapter.context, ((StreamSource) ((Episode) serie.getEpisodes().get(0)).getVideos().get(0)).getLink(), (Episode) serie.getEpisodes().get(0), adapter.settingsManager);
                    // hide() keeps the dialog alive so it can be shown again, whereas kind 0 uses
                    // dismiss().
                    this.dialog.hide();
                    break;

            default:

                CastOptionHost self3 = (CastOptionHost) this.first;
                MediaItem item = (MediaItem) this.second;
                // The stream starts from the context of the list adapter that owns the holder,
                // using the item's own link.
                AppUtils.startStream(self3.holder.outer.context, item.getLink(), item);
                this.dialog.hide();
                break;
        }
    }
}
