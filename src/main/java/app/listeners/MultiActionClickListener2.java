/*
 * Runs one of three stream actions for a dialog option, chosen by kind, then closes the dialog.
 * Kind 0 plays the first quality option's URL for a series response's first episode using the
 * adapter settings. Kind 1 launches a stream URL through a stream controller and dismisses the
 * dialog. Any other kind passes the first quality option's URL and the first episode of a title's
 * first season to the download link helper. The host, payload and item are stored untyped and cast
 * in each branch.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import app.details.CastItemCallback;
import app.util2.AppUtils;
import app.dralavan.listeners.StreamController;
import model2.Episode;
import seasons.EpisodeGroup;
import responses.SerieResponse;
import media.MediaTitle;
import app.util4.QualityOption;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Decides which branch runs and which types host, payload and item must hold. For example,
     * kind 1 needs a StreamController host, a String payload and an Episode item.
     */
    public final int kind;
    public final Dialog dialog;
    public final Serializable payload;
    public final Object host, item;

    public MultiActionClickListener2(final Object host, final Serializable payload, final Object item, final Dialog dialog, final int kind) {

        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final SourceQualityCallback callback = (SourceQualityCallback) this.host;
                final ArrayList qualities = (ArrayList) this.payload;
                final SerieResponse response = (SerieResponse) this.item;
                // The adapter's context and settings both come from this handler, reached through
                // the callback's host.
                final MovieListAdapter.RewardHandler handler = callback.host.this$1;
                AppUtils.playStream(handler.adapter.context, ((QualityOption) qualities.get(0)).url, (Episode) response.getEpisodes().get(0), handler.adapter.settings);
                this.dialog.hide();
                break;
            }
            case 1: {

                final StreamController controller = (StreamController) this.host;
                final String url = (String) this.payload;
                final Episode episode = (Episode) this.item;

                AppUtils.launchStream(controller.context, url, controller.config, controller.repository, episode, true);
                this.dialog.dismiss();
                break;
            }

            default: {
                final CastItemCallback callback = (CastItemCallback) this.host;
                final ArrayList qualities = (ArrayList) this.payload;
                final MediaTitle title = (MediaTitle) this.item;
                // The episode is the first item of the first season group. An empty season or item
                // list throws before the dialog is hidden.
                AppUtils.downloadLink(callback.this$1.episodeAdapter.context, ((QualityOption) qualities.get(0)).url, (Episode) ((EpisodeGroup) title.getSeasons().get(0)).getItems().get(0));
                this.dialog.hide();
                break;
            }
        }
    }


}
