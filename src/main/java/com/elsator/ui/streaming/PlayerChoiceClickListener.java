/*
 * Handles choosing an entry from a list of playback choices. The stored index picks which link or
 * quality option is played. Kind 0 delegates to the details activity's playSelectedLink. Kind 1
 * builds a VIEW intent with headers for a named video app and falls back to its store listing. The
 * default kind starts an episode stream with the chosen quality URL. The stored objects must have
 * the types the chosen branch casts to.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeLinkCallback;

import java.util.ArrayList;

import model2.MediaItem;
import app.home.QualityListCallback;
import media.AnimeEntry;
import media.MediaTitle;
import app.util4.QualityOption;
import app.dralavan.listeners.PlayerHeaders;
import app.util2.AppUtils;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int kind;
    public final Object first, second, third;
    /**
     * Position of the chosen entry. In kind 1 and the default kind it indexes the quality list, so
     * it must be below the list's size, or get throws IndexOutOfBoundsException.
     */
    public final int index;
    public final Dialog dialog;

        /**
         * Fixes kind 0. The URL string lands in third and the position in index.
         */
        public PlayerChoiceClickListener(StreamingetailsActivity streamingetailsActivity, MediaTitle mediaTitle, String str, int i, Dialog dialog) {
            this.kind = 0;
            this.first = streamingetailsActivity;
            this.second = mediaTitle;
            this.third = str;
            this.index = i;
            this.dialog = dialog;
        }


        /**
         * The index comes before the Parcelable, but the Parcelable is stored in third. Kind is
         * taken from the caller.
         */
        public PlayerChoiceClickListener(QualityListCallback castQualityCallback, ArrayList arrayList, int i, Parcelable parcelable, Dialog dialog, int kind) {
            this.kind = kind;
            this.first = castQualityCallback;
            this.second = arrayList;
            this.index = i;
            this.third = parcelable;
            this.dialog = dialog;
        }

    @Override
    public final void onClick(View view) {
        Object obj = this.third;
        int i = this.index;
        Object obj2 = this.second;
        Object obj3 = this.first;

        switch (this.kind) {
            case 0 :
            {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj3;
                MediaTitle mediaTitle = (MediaTitle) obj2;
                String str = (String) obj;

                // The activity decides what the index means. This listener only passes it along
                // with the URL and the title.
                streamingetailsActivity.playSelectedLink(i, str, mediaTitle);
                dialog.hide();
                break;
            }
            case 1 :
            {
                AnimeLinkCallback callback = (AnimeLinkCallback) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                AnimeEntry animeEntry = (AnimeEntry) obj;
                callback.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // Example: index 2 over three options plays the URL of the third QualityOption.
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(i)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", animeEntry.getTitle());
                intent.putExtra("poster", animeEntry.getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = callback.holder.animeDetailsActivity;
                // The "User-Agent" entry comes from the anime details activity's settings manager.
                // The same bundle is then attached under both the platform HTTP headers key and
                // "headers".
                PlayerHeaders.put(animeDetailsActivity.settingsManager, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    // The dialog hides only when the player starts. On the store fallback it stays
                    // open.
                    dialog.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        animeDetailsActivity.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // Neither the player nor a store app is available.
                    }
                }
                return;
            }
            default:{
                QualityListCallback qualityListCallback = (QualityListCallback) obj3;
                ArrayList arrayList2 = (ArrayList) obj2;
                MediaItem mediaItem2 = (MediaItem) obj;
                // The context comes from the callback holder's refreshDispatcher, and the URL
                // comes from the option at the chosen index.
                AppUtils.startEpisodeStream(qualityListCallback.holder.refreshDispatcher.context, ((QualityOption) arrayList2.get(i)).url, mediaItem2);
                dialog.hide();
                return;
            }
        }
    }
}
