/*
 * Handles a tap on one quality entry: it reads the QualityOption at positionIndex, casts the
 * callback and item by type, and opens that option's URL. Type 0 streams an episode in a
 * StreamSourceCallback holder's context and dismisses the dialog. Type 1 streams a media item in a
 * QualitySelectionCallback's context, and any other type plays an episode link from a
 * CastOptionsHost holder; these two only hide the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.home.CastOptionsHost;
import model2.Episode;
import model2.MediaItem;

/**
 * Opens the link of the chosen quality for an episode or a media item, then hides the dialog.
 */
public final class DialogOptionClickListener2 implements View.OnClickListener {

    public final int type;
    public final resolver.LinkResolver.QualityCallback items;
    /**
     * The QualityOption list shown in the dialog; positionIndex must fall inside it.
     */
    public final ArrayList position;
    public final int positionIndex;
    public final Object item;
    public final Dialog dialog;

    /**
     * Argument order matches DialogActionClickListener2: the index comes first, and the list comes
     * fifth.
     */
    public DialogOptionClickListener2(
            int position,
            int type,
            Dialog dialog,
            Object item,
            ArrayList qualities,
            resolver.LinkResolver.QualityCallback callback) {
        this.type = type;
        this.items = callback;
        this.position = qualities;
        this.positionIndex = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The type given to the constructor must match the callback and item classes, or the casts
        // below throw ClassCastException.
        switch (type) {
            case 0: {
                StreamSourceCallback callback = (StreamSourceCallback) items;
                final Episode item = (Episode) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                PlaybackController.PlayerHolder partViewType = callback.parent;
                AppUtils.streamEpisode(partViewType.owner.context, quality.url, item);
                // The dialog is dismissed after the link is opened.
                dialog.dismiss();
                break;
            }
            case 1: {
                QualitySelectionCallback callback = (QualitySelectionCallback) items;
                final MediaItem item = (MediaItem) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                // Media items go through streamMedia here, while DialogActionClickListener2 type 1
                // uses playMediaLink.
                AppUtils.streamMedia(callback.context, quality.url, item);
                dialog.hide();
                break;
            }
            default: {
                CastOptionsHost callback = (CastOptionsHost) items;
                final Episode item = (Episode) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                // Any type above 1 lands here, so it expects an Episode and a CastOptionsHost.
                AppUtils.playEpisodeLink(callback.holder.owner.context, quality.url, item);
                dialog.hide();
                break;
            }
        }
    }
}
