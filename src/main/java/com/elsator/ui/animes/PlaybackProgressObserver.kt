/*
 * Shows the selected episode's resume state on the details screen from a ProgressInfo answer. The
 * progress bar and the remaining-time label appear only when the record's tmdb value matches the
 * episode's getEpisodeTmdb and its device id matches this device. Otherwise the progress is reset
 * and all three views are hidden. Errors are ignored.
 */
package com.elsator.ui.animes

import android.annotation.SuppressLint
import android.view.View
import media.SerieItem
import api.model.ProgressInfo
import app.util2.AppUtils

class PlaybackProgressObserver(
    private val activity: AnimeDetailsActivity, private val serie: SerieItem
) :
    io.reactivex.rxjava3.core.Observer<ProgressInfo> {
    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
    }

    @SuppressLint("TimberArgCount")
    override fun onNext(value: ProgressInfo) {
        val progressInfo: ProgressInfo = value
        // The null checks come first because calling equals on a null getTmdb value would throw. A
        // record from another device or another episode falls through to the hide branch.
        if (progressInfo.getTmdb() != null && progressInfo.getPosition() != null
            && progressInfo.getTmdb().equals(serie.getEpisodeTmdb())
            && AppUtils.getDeviceId(activity)
                .equals(progressInfo.getDeviceId())
        ) {
            // Position 300 of 1200 gives 25.0, shown as 25 percent; a zero duration shows as 0.
            val progress: Double = if (progressInfo.getDuration().toInt() > 0)
                progressInfo.getPosition().toInt() * 100.0 / progressInfo.getDuration().toInt() else 0.0

            activity.binding!!.genreLayout.setVisibility(View.VISIBLE)
            activity.binding!!.downloadProgress.setVisibility(View.VISIBLE)
            activity.binding!!.downloadProgress.setProgress(progress.toInt())
            activity.binding!!.watchlistText.setVisibility(View.VISIBLE)
            // The label shows the time left, computed by ResumeTime.remaining from the record and
            // its duration, then formatted by AppUtils.formatTime.
            activity.binding!!.watchlistText.setText(
                AppUtils.formatTime(
                    ResumeTime.remaining(
                        progressInfo,
                        progressInfo.getDuration().toInt()
                    ), true
                )
            )
        } else {
            // The bar is set back to 0 before hiding, so a later show does not start from an old
            // value.
            activity.binding!!.downloadProgress.setProgress(0)
            activity.binding!!.downloadProgress.setVisibility(View.GONE)
            activity.binding!!.watchlistText.setVisibility(View.GONE)
            activity.binding!!.genreLayout.setVisibility(View.GONE)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {}
}
