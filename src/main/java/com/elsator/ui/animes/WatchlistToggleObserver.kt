package com.elsator.ui.animes

import android.widget.Toast
import model.FavoriteState

/**
 * Shows a toast and writes a log line on success; errors are dropped.
 */
class WatchlistToggleObserver(private val activity: AnimeDetailsActivity) :
    bg.h_2<FavoriteState> {
    override fun b(d: cg.b_2) {}

    override fun onError(e: Throwable) {}

    override fun a() {}

    override fun c(value: FavoriteState) {
        // The toast and the log line disagree; both are left as they stand.
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show()
        bk.a_2.a.e("Added To Watchlist")
    }
}
