/*
 * Reacts to a spinner selection by showing the chosen cast member's name and fetching by that
 * member's media id on an io thread. On the main thread, a successful fetch replaces the player's
 * live TV adapter and publishes the id into selectedId. The observing flag makes the
 * switchMap-based observation of selectedId attach only once per listener, so later selections
 * just push new ids into the same chain. The two progress observers below ignore all four
 * callbacks.
 */
package com.elsator.ui.player.activities

import app.player.LiveTvAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.switchMap
import mappers.PlayerMapper
import settings.ui.PlayerObserver
import app.model.credits.CastMember
import app.model4.PagedResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import api.model.ProgressInfo

class PlayerSpinnerListener(private val p: EasyPlexMainPlayer) : AdapterView.OnItemSelectedListener {
    private var observing = false
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // parent!! throws if the callback gets no adapter view, and the cast throws
        // ClassCastException if the item at that position is not a CastMember.
        val cast = parent!!.getItemAtPosition(position) as CastMember
        val id = cast.mediaId
        val name  = cast.name
        p.binding.selectedItemName.text = name

        // Only onNext acts, so a failed fetch still leaves the new name shown but selectedId
        // unchanged, and the error is dropped silently.
        p.itemManager.apiService.getById(id, p.appSettings.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<PagedResponse> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            @SuppressLint("SetTextI18n")
            override fun onNext(t: PagedResponse) {
                // Every successful selection builds a fresh adapter instead of reusing the
                // previous one.
                p.liveTvAdapter = LiveTvAdapter(p, p.mediaRepository, p.authManager, p.appSettings, p.tokenManager)
                p.selectedId.value = id.toString()
                if (!observing) {
                    observing = true
                    // Each new selectedId value is mapped through PlayerMapper(p, 1) and reaches
                    // PlayerObserver(p, 2). Because the EasyPlexMainPlayer is the lifecycle owner,
                    // LiveData delivers only while it is started and removes the observer when it
                    // is destroyed.
                    p.selectedId.switchMap(PlayerMapper(p, 1)).observe(p, PlayerObserver(p, 2))
                }

            }

            override fun onError(e: Throwable) {

            }
        })
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}


/**
 * Every callback is empty, so subscribing this observer consumes the stream and discards values,
 * errors and completion alike.
 */
class ProgressResultObserver : Observer<ProgressInfo> {
    @SuppressLint("ClickableViewAccessibility")
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ProgressInfo) {

    }
}

class ProgressObserver : Observer<ProgressInfo> {
    @SuppressLint("ClickableViewAccessibility")
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ProgressInfo) {

    }
}
