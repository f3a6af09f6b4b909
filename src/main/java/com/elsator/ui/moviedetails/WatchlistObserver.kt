package com.elsator.ui.moviedetails

import media.MediaTitle
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import api.model.FavoriteState
import app.util2.AppUtils

class WatchlistObserver(private val activity: MovieDetailsActivity, private val movie: MediaTitle) : Observer<FavoriteState> {

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    /**
     * Each emitted state shows one toast naming the movie title; an error shows a failure toast. Completion is ignored
     * without notice.
     */
    override fun onNext(t: FavoriteState) {
        AppUtils.showToast(activity.applicationContext, "Added " + movie.title + " To Watchlist")
    }

    override fun onError(e: Throwable) {
        AppUtils.showToast(activity.applicationContext, "Could not add " + movie.title + " To Watchlist")
    }
}
