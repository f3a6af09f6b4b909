/*
 * Handles clicks on choices in dialogs and lists across several screens, with one class whose kind
 * picks among four actions. Each kind reads its three stored objects as different types, so the
 * creator must pass them in the order and types its branch casts to. Kinds 0 and 1 hand a URL to
 * the secondary player and hide the dialog. Kind 2 returns a bookmark to the calling activity, and
 * the default kind opens the stream in an external video app, falling back to that app's store
 * listing.
 */
package com.elsator.ui.streaming;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bookmarks.Bookmark;
import bookmarks.BookmarksActivity;
import bookmarks.BookmarksAdapter;
import model2.Episode;
import model2.StreamSource;
import intents.IntentUtils;
import links.LinkAdapter;
import player.PlaybackController;
import sources.LinkSource;
import app.util2.AppUtils;

public final class DialogChoiceClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int kind;
    /**
     * Their meaning depends on kind. For kind 2 the slot named dialog holds a Bookmark, not a
     * Dialog.
     */
    public final Object first, second, dialog;


    /**
     * Argument order is first, second, third object, then kind. Every branch casts the objects, so
     * a mismatch shows up only at click time as a ClassCastException.
     */
    public DialogChoiceClickListener(Object first, Object second, Object dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 :
            {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.first;
                String str = (String) this.second;
                Dialog dialog = (Dialog) this.dialog;
                // Plays the stored URL string together with the activity's current movie.
                AppUtils.startSecondaryPlayer(streamingetailsActivity, str, streamingetailsActivity.movie);
                dialog.hide();
                return;
            }
            case 1 :
            {
                PlaybackController.ViewHolder holder = (PlaybackController.ViewHolder) this.first;
                Episode episode = (Episode) this.second;
                Dialog dialog = (Dialog) this.dialog;
                // The controller is reached through the view holder's outer-instance reference,
                // which supplies both the context and the player options.
                PlaybackController controller = holder.this$0;
                // Only the first source of the episode is used. An episode with an empty source
                // list makes get(0) throw IndexOutOfBoundsException.
                AppUtils.startEpisodeSecondaryPlayer(controller.context, ((StreamSource) episode.getSources().get(0)).getLink(), episode, controller.options);
                dialog.hide();
                return;
            }
            case 2 :
            {
                BookmarksAdapter.ViewHolder viewHolder = (BookmarksAdapter.ViewHolder) this.first;
                final BookmarksAdapter.OnBookmarkListener listener = (BookmarksAdapter.OnBookmarkListener) this.second;
                final Bookmark bookmark = (Bookmark) this.dialog;
                // In edit mode, or without a listener, the click does nothing, so tapping a
                // bookmark while editing does not open it.
                if (!viewHolder.editMode && listener != null) {
                    // The listener is assumed to be the BookmarksActivity itself. Any other
                    // implementation of the listener interface would throw ClassCastException
                    // here.
                    Activity activity = (BookmarksActivity) listener;
                    Intent intent = new Intent("action_open_bookmark");
                    intent.putExtra("bookmark", bookmark);
                    // -1 is Activity.RESULT_OK. The activity that started BookmarksActivity for a
                    // result gets an intent with action "action_open_bookmark" and the bookmark
                    // under "bookmark", and finish() delivers it.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                return;
            }
            default :
            {
                LinkAdapter adapter = (LinkAdapter) this.first;
                LinkSource source = (LinkSource) this.second;
                Dialog dialog = (Dialog) this.dialog;
                Context context = adapter.context;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(source.url), "video/*");
                intent.setPackage("org.videolan.vlc");
                // The title comes from the static AppUtils.currentTitle, not from the link source,
                // so it reflects whatever that field held at click time.
                intent.putExtra("title", AppUtils.currentTitle);
                intent.putExtra("poster", source.poster);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    IntentUtils.launchUri("market://details?id=org.videolan.vlc", intent2, context, intent2);
                }
                // Reached on both the success and the fallback path, so the dialog hides either
                // way.
                dialog.hide();
                return;
            }
        }
    }
}
