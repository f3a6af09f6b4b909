/*
 * Removes a title from the remote favorites list that matches its type, then closes the dialog.
 * Movie, anime and serie removals each report to their own callback on the main thread. A
 * streaming removal keeps its disposable in the owner's set and handles completion and errors
 * separately. Any other type sends no request.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.catalog.ConfigHolder;

import com.elsator.ui.search.SearchResultsCallback;

import media.MediaTitle;

public final class TypeNavigationClickListener implements View.OnClickListener {
        public final HistoryAdapter owner;
        public final MediaTitle item;
        public final Dialog dialog;

        public TypeNavigationClickListener(HistoryAdapter owner, MediaTitle item, Dialog dialog) {
            this.owner = owner;
            this.item = item;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View it) {
            ConfigHolder repository = owner.repository;
            MediaTitle stream = item;
            // The type is lowercased before matching, so "Movie" and "MOVIE" both take the movie
            // branch. A null type throws NullPointerException here.
            String lowerCase = stream.getType().toLowerCase();
            switch (lowerCase) {
                case "movie":
                    // The removal runs on the io scheduler, and FavoriteCallback receives its
                    // result on the main thread.
                    repository.remoteRepository.removeMovieFromFavorites(stream.getId()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FavoriteCallback(owner));
                    break;
                case "anime":
                    repository.remoteRepository.removeAnimeFromFavorites(stream.getId()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchListRemoveCallback(owner));
                    break;
                case "serie":
                    repository.remoteRepository.removeSerieFromFavorites(stream.getId()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchListCallback(owner));
                    break;
                case "streaming":
                    String id = stream.getId();
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = owner.disposables;
                    io.reactivex.rxjava3.core.Completable request = repository.remoteRepository.removeStreamingFromFavorites(id).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    io.reactivex.rxjava3.core.Completable observed = request.observeOn(mainThread);
                    SearchResultsCallback onComplete = new SearchResultsCallback(owner);
                    errors.ErrorHandler onError = new errors.ErrorHandler(owner);
                    // Subscribing with separate completion and error handlers returns a
                    // Disposable. Adding it to the owner's set means clearing that set cancels the
                    // pending removal.
                    io.reactivex.rxjava3.disposables.Disposable observer = observed.subscribe(onComplete, onError);

                    disposables.add(observer);
                    break;
                default:
                    break;
            }
            // Runs for every type, including unmatched ones. The dialog closes as soon as the
            // request starts, without waiting for its result.
            dialog.dismiss();
        }
    }
