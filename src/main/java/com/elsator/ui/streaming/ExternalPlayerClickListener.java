/*
 * Handles clicks that start playback from stream choice dialogs, with the action picked by kind.
 * Kind 0 plays a chosen StreamLink for the details activity's movie. Kind 1 hands the first
 * quality option's URL to the external player for a title. The default kind builds a VIEW intent
 * for a named video app, with a header bundle attached, and opens that app's store listing if it
 * is missing. The three stored objects must have the types the chosen branch casts to.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import choices.StreamChoiceCallback;
import intents.IntentUtils;
import lists.StreamListCallback;
import media.MediaTitle;
import media.StreamItem;
import app.util4.QualityOption;
import streams.StreamLink;
import app.util2.AppUtils;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int kind;
    public final Object first, second, third;
    public final Dialog dialog;

    /**
     * Argument order is the three objects, the dialog, then kind. Kind 0 expects (details
     * activity, URL string, StreamLink), kind 1 (StreamChoiceCallback, list of QualityOption,
     * MediaTitle), and the default (StreamListCallback, StreamItem, Context).
     */
    public ExternalPlayerClickListener(Object first, Object second, Object third, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 :
            {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.first;
                String str = (String) this.second;
                StreamLink streamLink = (StreamLink) this.third;
                // Unlike ConfirmDialogClickListener, this passes the selected StreamLink instead
                // of null.
                AppUtils.startPlayer(streamingetailsActivity, str, streamingetailsActivity.movie, streamLink);
                dialog.hide();
                return;
            }
            case 1 :
            {
                StreamChoiceCallback callback = (StreamChoiceCallback) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                MediaTitle mediaTitle = (MediaTitle) this.third;
                // The host activity is reached through two levels of outer-instance references
                // from the callback's holder.
                androidx.fragment.app.u_2 hostActivity = callback.holder.this$1.this$0.hostActivity;
                // Only index 0 of the quality list is used, so an empty list throws
                // IndexOutOfBoundsException before anything starts.
                String url = ((QualityOption) arrayList.get(0)).url;
                // This get(0) also throws IndexOutOfBoundsException if the title has no videos,
                // even though the quality URL is what gets played.
                StreamLink firstLink = (StreamLink) mediaTitle.getVideos().get(0);
                AppUtils.startExternalPlayer(hostActivity, url, mediaTitle);
                dialog.hide();
                return;
            }
            default:{
                StreamListCallback callback = (StreamListCallback) this.first;
                final StreamItem model = (StreamItem) this.second;
                final Context context = (Context) this.third;
                Dialog dialog = this.dialog;
                // getClass() here only throws NullPointerException if callback is null.
                callback.getClass();
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(model.getLink()), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", model.getTitle());
                intent.putExtra("poster", model.getPoster());
                Bundle bundle = new Bundle();
                // The bundle is filled by e_2.d from the settings manager, with the key
                // "User-Agent".
                androidx.datastore.preferences.protobuf.e_2.d(callback.holder.this$0.settingsManager, bundle, "User-Agent");
                // The same bundle goes under the platform HTTP headers extra and under a plain
                // "headers" key, so a player reading either key finds it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // The dialog hides only when the player starts. On the store fallback it stays
                    // visible.
                    dialog.hide();
                } catch (ActivityNotFoundException unused) {
                    final Intent intent2 = new Intent("android.intent.action.VIEW");
                    IntentUtils.launchUri("market://details?id=org.videolan.vlc", intent2, context, intent2);
                }
                return;
            }
        }
    }
}
