/*
 * Routes single-value callbacks by id: 0 forwards a media source, 1 opens the bookmark editor, 2
 * replaces the bookmark adapter's items, and any other id handles a settings dialog event.
 * onFailure reports a failed password save to the credential activity.
 */
package app.ui.actions

import android.content.Intent
import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.w_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity
import com.elsator.ui.downloadmanager.ui.settings.sections.BehaviorSettingsFragment
import app.function.RefreshListener
import callbacks.ErrorCallback
import app.ui.AlertDialogFragment
import bookmarks.BookmarksAdapter
import bookmarks.EditBookmarkActivity
import credentials.RetryableStatusCodes
import app.stream2.MediaSource
import model.Bookmark

class ResultDispatcher(
    val target: Any,
    val id: Int,
) : RefreshListener, ErrorCallback, OnFailureListener {
    override fun accept(value: Any?) {
        when (id) {
            0 -> (target as w_2<Any>).i((value as MediaSource))
            1 -> {
                val x = target as BrowserActivity
                // A null bookmark launches nothing.
                val y = value as Bookmark?
                if (y != null) x.editBookmarkLauncher.launch(
                    Intent(
                        x, EditBookmarkActivity::class.java
                    ).putExtra(
                        "bookmark", y
                    )
                )
            }
            2 -> {
                val x = target as BookmarksAdapter
                x.setItems((value as List<Bookmark>))
            }
            else -> {
                val x = target as BehaviorSettingsFragment
                val l = value as AlertDialogFragment.DialogEvent
                // Only a negative button click on the dialog tagged "custom_battery_dialog" gets
                // through; a null or different tag and any other action return early.
                if (l.dialogTag == null || l.dialogTag != "custom_battery_dialog" || l.action != AlertDialogFragment.DialogAction.NEGATIVE_BUTTON_CLICKED) return
                x.onCustomBatteryDialogDeclined()
            }
        }
    }

    /**
     * Uses the same status code mapping as CallbackDispatcher, but with a password save message;
     * resultReceiver must be non-null.
     */
    override fun onFailure(e: Exception) {
        val x = target as HiddenActivity
        val code =
            if (e is ApiException && RetryableStatusCodes.codes.contains(e.statusCode))
                "CREATE_INTERRUPTED" else "CREATE_UNKNOWN"
        x.setupFailure(
            x.resultReceiver!!, code, "During save password, found password failure response from one tap " + e.message
        )
    }

}
