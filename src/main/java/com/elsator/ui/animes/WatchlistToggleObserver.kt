/*
 * Confirms an add to the watchlist: each FavoriteState answer shows a short toast and logs the
 * same text through Timber. Failures and completion are silent.
 */
package com.elsator.ui.animes

import android.widget.Toast
import api.model.FavoriteState

class WatchlistToggleObserver(private val activity: AnimeDetailsActivity) :
    io.reactivex.rxjava3.core.Observer<FavoriteState> {
    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(value: FavoriteState) {
        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show()
        timber.log.Timber.i("Added To Watchlist")
    }
}
