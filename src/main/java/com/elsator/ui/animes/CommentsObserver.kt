/*
 * Handles the comment-list answer for the details screen. Its subscription joins the activity's
 * disposables, so onDestroy cancels it. A non-empty list writes the label plus the formatted count
 * into commentsText; an empty one hides actionLayout. Errors are ignored.
 */
package com.elsator.ui.animes

import android.annotation.SuppressLint
import android.view.View
import com.elsator.R
import responses.SerieResponse
import app.util2.AppUtils

class CommentsObserver(private val activity: AnimeDetailsActivity) : io.reactivex.rxjava3.core.Observer<SerieResponse> {
    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
        activity.disposables.add(d)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {}

    @SuppressLint("NotifyDataSetChanged")
    override fun onNext(value: SerieResponse) {
        val commentsResponse: SerieResponse = value
        if (!commentsResponse.getComments().isEmpty()) {
            activity.binding!!.commentsText.setText(
                activity.getString(R.string.comment_size_views) + AppUtils.formatCount(
                    commentsResponse.getComments().size
                )
            )
        } else activity.binding!!.actionLayout.setVisibility(View.GONE)
    }
}
