/*
 * Plays the first quality option of a list when a dialog row is clicked, then hides the dialog.
 * Kind 0 calls playMovie with a MediaItem. Kind 1 plays an Episode payload. Kind 2 plays the first
 * episode of the first season of a MediaTitle. Every other kind plays a MediaItem through
 * playMedia. The kind decides both which helper runs and what the target and payload are cast to.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.dralavan.listeners.StreamLinksCallback;
import app.home.CastOptionsHost;
import app.home.CastSessionHandler;
import resolver.LinkResolver;
import media.MediaTitle;
import model2.Episode;
import model2.MediaItem;
import app.util4.QualityOption;
import app.util2.AppUtils;

public final class DialogActionListener2 implements View.OnClickListener {

    /**
     * Read twice: once in onClick to choose between noCast and castOnly, and again inside castOnly
     * to choose the helper and the casts.
     */
    public final int kind;
    public final LinkResolver.QualityCallback target;
    public final ArrayList list;
    public final Object payload;
    public final Dialog dialog;

    public DialogActionListener2(LinkResolver.QualityCallback qualitySelectionCallback, ArrayList qualityOptions, Object object,
            Dialog dialog, int kind) {
        this.kind = kind;
        this.target = qualitySelectionCallback;
        this.list = qualityOptions;
        this.payload = object;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        // Only kind 0 goes to noCast. Kinds 1, 2 and 3, and any other value, all reach castOnly.
        switch (this.kind) {
            case 3: {
                castOnly(view);
                return;
            }

            case 0: {
                noCast(view);
                return;
            }

            case 1: {
                //fallthrough
            }
            case 2: {
                castOnly(view);
                return;
            }

            default: {
                castOnly(view);
                return;
            }
        }

    }

    private void noCast(View view) {
        QualitySelectionCallback sourceCallback = (QualitySelectionCallback) this.target;
        ArrayList<QualityOption> qualityOptions2 = (ArrayList<QualityOption>) this.list;
        MediaItem mediaTitle = (MediaItem) this.payload;

        // The index is fixed at 0, so the option list must be non-empty, or get throws
        // IndexOutOfBoundsException.
        int selected = 0;
        AppUtils.playMovie(
                sourceCallback.activity,
                qualityOptions2.get(selected).url,
                mediaTitle);
        // hide() keeps the dialog instance rather than dismissing it.
        dialog.hide();
    }


    private void castOnly(View view) {
        LinkResolver.QualityCallback sourceCallback = (LinkResolver.QualityCallback) this.target;
        ArrayList<QualityOption> qualityOptions2 = (ArrayList<QualityOption>) this.list;
        Object mediaTitle = this.payload;

        int selected = 0;
        switch (this.kind) {
            case 1: {
                StreamLinksCallback sourceCallback2 = (StreamLinksCallback) sourceCallback;
                Episode episode = (Episode) mediaTitle;
                // The context comes from the callback's parent owner's application context, not
                // from the dialog.
                Context context = sourceCallback2.parent.owner.appContext;
                AppUtils.playEpisode(
                        context,
                        qualityOptions2.get(selected).url,
                        episode);
            }
            break;

            case 2: {
                CastSessionHandler.QualityDialogCallback sourceCallback2 = (CastSessionHandler.QualityDialogCallback) sourceCallback;
                MediaTitle mediaTitle2 = (MediaTitle) mediaTitle;
                AppUtils.playEpisode(
                        sourceCallback2.holder.owner.context,
                        qualityOptions2.get(selected).url,
                        mediaTitle2.getSeasons().get(0).getEpisodes().get(0));
            }
            break;

            // Kind 3 and any unlisted kind land here, and need a CastOptionsHost target and a
            // MediaItem payload.
            default: {
                CastOptionsHost sourceCallback2 = (CastOptionsHost) sourceCallback;
                MediaItem mediaTitle2 = (MediaItem) mediaTitle;
                AppUtils.playMedia(sourceCallback2.listener.owner.context,
                        qualityOptions2.get(selected).url, mediaTitle2);
            }
            break;
        }

        dialog.hide();
    }



}
