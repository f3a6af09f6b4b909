/*
 * Routes callbacks from several sources to a target object picked by the constructor id: bookmark
 * screen results, stream values, download lists, a playback listener and a credential creation
 * failure. In onResult and accept the id chooses the branch, and the target and value must have
 * the types that branch casts to, or a ClassCastException is thrown. The download branch holds the
 * lock on activeNotifications while it shows or throttles notifications, schedules visibility
 * updates on a worker and cancels stale notifications.
 */
package app.ui.actions

import android.os.SystemClock
import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.w_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import com.elsator.R
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity
import app.function.RefreshListener
import results.BrowserCallback
import callbacks.ErrorCallback
import results.BrowserEvent
import bookmarks.BookmarksActivity
import app.catalog.ItemManager
import catalog.VisibilityUpdate
import credentials.RetryableStatusCodes
import model2.StreamSource
import model.Bookmark
import model.DownloadEntry
import operators.ActionTask
import observers.TaskObserver
import schedulers.WorkSchedulers
import player.PlayerWrapper
import events.ListenerRegistry
import playback.PlaybackInfo
import java.util.HashSet
import java.util.UUID

class CallbackDispatcher(
    val target: Any,
    val id: Int,
) : RefreshListener, BrowserCallback, ListenerRegistry.Callback, ErrorCallback, OnFailureListener {

    /**
     * An id of 1 treats the target as a BrowserActivity and any other id as a BookmarksActivity;
     * in both cases the value must be a BrowserEvent.
     */
    override fun onResult(value: Any?) {
        when (id) {
            1 -> {
                val activity = target as BrowserActivity
                val x = value as BrowserEvent
                // A null intent or any action other than opening a bookmark counts as the
                // bookmarks screen closing.
                when (x.data?.action) {
                    "action_open_bookmark" -> {
                        val bookmark = x.data!!.getParcelableExtra<Bookmark>("bookmark")
                        // A missing bookmark extra loads nothing and also skips onBookmarksClosed.
                        if (bookmark != null) {
                            activity.viewModel.url.set(bookmark.url)
                            activity.viewModel.load(activity.webView)
                        }
                    }
                    else -> {
                        activity.onBookmarksClosed()
                    }
                }
            }
            else -> {
                val l = target as BookmarksActivity
                val x = value as BrowserEvent
                var s: String? = null
                // Only resultCode -1 (Activity.RESULT_OK) with an intent can show a message; an
                // unknown action leaves s null, so no snackbar appears.
                if (x.resultCode == -1 && x.data != null) {
                    when (x.data!!.action) {
                        "result_action_delete_bookmark" -> s = l.resources.getQuantityString(
                            R.plurals.browser_bookmark_deleted, 1
                        )
                        "result_action_delete_bookmark_failed" -> s = l.resources.getQuantityString(
                            R.plurals.browser_bookmark_delete_failed, 1
                        )
                        "result_action_apply_changes_failed" -> {
                            s = l.getString(
                                R.string.browser_bookmark_change_failed
                            )
                        }
                    }
                    if (s != null) {
                        Snackbar.make(
                            l.binding.coordinatorLayout, s, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }


    }

    /**
     * An id of 0 forwards a StreamSource to the target; any other id treats the value as the full
     * current list of download entries and reconciles notifications against it.
     */
    override fun accept(value: Any?) {
        when (id) {
            0 -> (target as w_2<Any>).i(value as StreamSource)
            else -> {
                val m = target as ItemManager
                val x = value as List<*>
                synchronized(m.activeNotifications) {
                    // Collects the ids that keep a notification; the sweep after the loop cancels
                    // every active notification whose id is not in this set.
                    val ids = HashSet<UUID>()
                    for (item in x) {
                        val entry = item as DownloadEntry
                        // Entries with status 198 are skipped before they are added to ids, so any
                        // notification they already have is cancelled by the sweep.
                        if (entry.info.statusCode == 198) {
                            continue
                        }
                        ids.add(entry.info.id)
                        // An entry without a tag stays in ids, so its existing notification is
                        // kept but not updated.
                        val b = ItemManager.buildTag(entry.info) ?: continue
                        // The tag starts with the notification type, followed by ':'
                        val t = b.substring(0, b.indexOf(':')).toInt()
                        val prefs = m.preferences
                        // For a tag such as "2:x", t is 2. Types 1, 2 and 3 read the progress,
                        // pending and finish preferences, each defaulting to true; any other type
                        // is never shown.
                        val selected = when (t) {
                            1 -> prefs.pref.getBoolean(prefs.appContext.getString(R.string.pref_key_progress_notify), true)
                            2 -> prefs.pref.getBoolean(prefs.appContext.getString(R.string.pref_key_pending_notify), true)
                            3 -> prefs.pref.getBoolean(prefs.appContext.getString(R.string.pref_key_finish_notify), true)
                            else -> false
                        }

                        // Removing the id again lets the sweep cancel a notification already shown
                        // for a type the user has turned off.
                        if (!selected) {
                            ids.remove(entry.info.id)
                        }
                        else {
                            val nli = m.activeNotifications[entry.info.id]
                            if (nli != null) {
                                // sbt is the type of the notification already shown, or -1 if it
                                // has no tag, so a change of type always redraws.
                                val sbt = nli.tag?.substring(0, nli.tag!!.indexOf(':'))?.toInt() ?: -1
                                if (t == sbt) {
                                    val last = m.activeNotifications[entry.info.id]
                                    // A notification of the same type was updated less than 500 ms ago
                                    if (last != null && SystemClock.elapsedRealtime() - last.lastUpdateTime <= 500L) {
                                        continue
                                    }
                                }
                            }
                            // nli is null the first time an entry is shown.
                            m.showNotification(entry, nli, b, t)
                        }
                        // Finished entries get visibility 2 only once, because it is set in memory
                        // before the background update, so later passes see 2 and schedule
                        // nothing. The observer is kept in the manager's disposables.
                        if (t == 3
                            && entry.info.visibility != 2
                        ) {
                            entry.info.visibility = 2
                            val task = ActionTask(VisibilityUpdate(m, entry.info)).runOn(WorkSchedulers.worker)
                            val observer = TaskObserver()
                            task.subscribe(observer)
                            m.disposables.add(observer)
                        }
                    }
                    val notices = m.activeNotifications
                    var i = 0
                    // i advances only when a key is kept, because a removal shifts the later keys
                    // down into slot i. For keys A, B and C with only B kept, A is removed, B
                    // moves to slot 0 and is kept, and C is then removed.
                    while (i < notices.size) {
                        val k = notices.keyAt(i)
                        if (!ids.contains(k)) {
                            val removed = notices.remove(k)
                            if (removed != null) {
                                // Each notification is cancelled by its tag with id 0.
                                m.notificationManager.cancel(removed.tag, 0)
                            }
                        } else {
                            i++
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the target's current playback state to the given listener.
     */
    override fun invoke(value: Any?) {
        val info = target as PlaybackInfo
        (value as PlayerWrapper.Listener).onStateChanged(info.state)
    }

    /**
     * Retryable ApiException status codes map to CREATE_INTERRUPTED; any other exception maps to
     * CREATE_UNKNOWN. The result goes through the activity's resultReceiver, which must be
     * non-null.
     */
    override fun onFailure(e: Exception) {
        val x = target as HiddenActivity
        val code =
            if (e is ApiException && RetryableStatusCodes.codes.contains(e.statusCode))
                "CREATE_INTERRUPTED" else "CREATE_UNKNOWN"
        x.setupFailure(
            x.resultReceiver!!, code, "During create public key credential, fido registration failure: " + e.message
        )
    }

}
