/*
 * Confirms a watchlist removal with a short toast for each FavoriteState answer. The subscription
 * is not kept, and errors and completion are ignored, so a failed removal shows nothing.
 */
package com.elsator.ui.animes

import android.widget.Toast
import api.model.FavoriteState

class RemoveFromWatchlistObserver(private val activity: AnimeDetailsActivity) :
    io.reactivex.rxjava3.core.Observer<FavoriteState> {
    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(value: FavoriteState) {
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show()
    }
}
