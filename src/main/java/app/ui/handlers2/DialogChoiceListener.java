/*
 * Handles a click in a quality dialog by starting playback with the URL of the first QualityOption
 * in list, then hiding the dialog. mode picks the host that opens the stream and what item holds:
 * 0 opens a MediaItem in an EpisodeDetailsActivity, 1 opens an Episode through the
 * StreamController options, 2 opens the first episode of a title's first season through the cast
 * handler, and any other value opens a MediaItem through a cast options host. callback and item
 * are cast for each mode, so they must match it.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.dralavan.listeners.StreamController;
import streaming.StreamOptionsListener;

import app.util2.AppUtils;

import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import media.MediaTitle;

import model2.Episode;
import model2.MediaItem;

import resolver.LinkResolver;

import app.util4.QualityOption;

import seasons.EpisodeGroup;

import app.home.CastOptionsHost;
import app.home.CastSessionHandler;
import app.home.QualityDialogCallback;

import java.util.ArrayList;

public final class DialogChoiceListener implements View.OnClickListener {

    public final LinkResolver.QualityCallback callback;

    public final ArrayList list;

    public final Object item;
    public final Dialog dialog;

    public final int mode;

    /**
     * Fixes mode at 0, so onClick treats callback as a QualitySelectionCallback and item as a
     * MediaItem.
     */
    public DialogChoiceListener(Dialog dialog, QualitySelectionCallback qualitySelectionCallback, ArrayList arrayList, MediaItem mediaItem) {
        mode = 0;
        callback = qualitySelectionCallback;
        item = mediaItem;
        list = arrayList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        Dialog dialog = this.dialog;
        Object obj = item;
        ArrayList arrayList = list;
        LinkResolver.QualityCallback qualityCallback = callback;
        switch (i) {
            case 0:
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) qualityCallback;
                MediaItem mediaItem = (MediaItem) obj;
                EpisodeDetailsActivity episodeDetailsActivity = qualitySelectionCallback.activity;
                // Only element 0 of the options is read, here and in every other branch; an empty
                // list throws IndexOutOfBoundsException.
                String str = ((QualityOption) arrayList.get(0)).url;
                int requestCode = EpisodeDetailsActivity.requestCode;
                episodeDetailsActivity.startStream(mediaItem, str);
                dialog.hide();
                return;
            case 1:
                StreamOptionsListener streamOptionsListener = (StreamOptionsListener) qualityCallback;
                Episode episode = (Episode) obj;
                StreamController.StreamOptions streamOptions = streamOptionsListener.options;
                AppUtils.startEpisodeStream(streamOptions.controller.context, ((QualityOption) arrayList.get(0)).url, episode, streamOptions.controller.settings);
                dialog.hide();
                return;
            case 2: {
                QualityDialogCallback qualityDialogCallback = (QualityDialogCallback) qualityCallback;
                MediaTitle title = (MediaTitle) obj;
                CastSessionHandler handler = qualityDialogCallback.holder.handler;
                // Season and episode are both taken at index 0, so a title with no seasons or an
                // empty first season throws before any stream starts.
                AppUtils.startEpisodeStream(handler.context, ((QualityOption) arrayList.get(0)).url, (Episode) ((EpisodeGroup) title.getSeasons().get(0)).getEpisodes().get(0), handler.settings);
                dialog.hide();
                return;
            }
            default:
                CastOptionsHost castOptionsHost = (CastOptionsHost) qualityCallback;
                MediaItem mediaItem2 = (MediaItem) obj;
                AppUtils.startMediaStream(castOptionsHost.holder.owner.context, ((QualityOption) arrayList.get(0)).url, mediaItem2);
                dialog.hide();
                return;
        }

    }

    /**
     * General form: mode picks the branch in onClick and fixes the types that callback and item
     * must have.
     */
    public DialogChoiceListener(LinkResolver.QualityCallback callback, ArrayList list, Object item, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.list = list;
        this.item = item;
        this.dialog = dialog;
    }
}
