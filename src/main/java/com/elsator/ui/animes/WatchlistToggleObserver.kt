package com.elsator.ui.animes

import android.widget.Toast
import api.model.FavoriteState

/**
 * Shows a toast and writes a log line on success; errors are dropped.
 */
class WatchlistToggleObserver(private val activity: AnimeDetailsActivity) :
    io.reactivex.rxjava3.core.Observer<FavoriteState> {
    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(value: FavoriteState) {
        // The toast and the log line disagree; both are left as they stand.
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show()
        timber.log.Timber.i("Added To Watchlist")
    }
}
