package com.elsator.ui.animes

import android.widget.Toast
import model.FavoriteState

/**
 * Shows a toast on success only; errors and completion are ignored.
 */
class RemoveFromWatchlistObserver(private val activity: AnimeDetailsActivity) :
    bg.h_2<FavoriteState> {
    override fun b(d: cg.b_2) {}

    override fun onError(e: Throwable) {}

    override fun a() {}

    override fun c(value: FavoriteState) {
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show()
    }
}
