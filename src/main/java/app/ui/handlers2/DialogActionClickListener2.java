/*
 * Opens the quality option picked in a list dialog: the QualityOption at positionIndex supplies
 * the URL, and type decides how the callback and item fields are cast and which AppUtils helper
 * opens the link. Type 0 streams an episode using the holder owner's settings manager and
 * dismisses the dialog. Type 1 plays a media item in the callback's context, type 2 streams an
 * episode, and any other type opens a media item link from a CastOptionsHost holder; these three
 * only hide the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.home.CastOptionsHost;
import model2.Episode;
import model2.MediaItem;
import app.home.CastOptionsHost;

/**
 * Opens the link of the chosen quality for an episode or a media item in another
 * way than {@link DialogOptionClickListener2}, then hides the dialog.
 */
public final class DialogActionClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch and therefore the classes expected in items and item; a mismatch throws
     * ClassCastException on click.
     */
    public final int type;
    public final resolver.LinkResolver.QualityCallback items;
    /**
     * The quality list offered in the dialog; its entries must be QualityOption, and an index
     * outside it throws on click.
     */
    public final ArrayList position;
    public final int positionIndex;
    public final Object item;
    public final Dialog dialog;

    /**
     * The first argument is the chosen index and is stored as positionIndex, while the list goes
     * into the field named position.
     */
    public DialogActionClickListener2(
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
        switch (type) {
            case 0: {
                StreamSourceCallback callback = (StreamSourceCallback) items;
                final Episode item = (Episode) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                PlaybackController.PlayerHolder parent = callback.parent;
                // Only this branch passes the settings manager along with the URL and episode.
                AppUtils.streamEpisodeWithSettings(parent.owner.context, quality.url, item, parent.owner.settingsManager);
                dialog.dismiss();
                break;
            }
            case 1: {
                QualitySelectionCallback callback = (QualitySelectionCallback) items;
                final MediaItem item = (MediaItem) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                AppUtils.playMediaLink(callback.context, quality.url, item);
                // hide() leaves the dialog available to show again, whereas dismiss() in case 0
                // tears it down.
                dialog.hide();
                break;
            }
            case 2: {
                CastOptionsHost callback = (CastOptionsHost) items;
                final Episode item = (Episode) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                AppUtils.streamEpisode(callback.holder.owner.context, quality.url, item);
                dialog.hide();
                break;
            }
            default: {
                CastOptionsHost callback = (CastOptionsHost) items;
                final MediaItem item = (MediaItem) this.item;
                app.util4.QualityOption quality = (app.util4.QualityOption) position.get(positionIndex);
                AppUtils.openMediaLink(callback.holder.owner.context, quality.url, item);
                dialog.hide();
                break;
            }
        }
    }
}
