/*
 * Handles a click on a stream choice in a player dialog by starting playback of one stream URL and
 * then hiding that dialog. The constructor stores four untyped references plus a kind, and onClick
 * casts them back to the types that kind expects. Kind 0 web-casts the first quality option for an
 * episode, and any other kind passes a ready URL to AppUtils.startVlc. Both branches hide the
 * dialog instead of dismissing it.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.home.CastSessionHandler;
import media.MediaTitle;
import seasons.EpisodeGroup;
import model2.Episode;

import java.io.Serializable;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    // Polymorphic fields (vary by kind)
    public final int kind;
    public final Object owner;
    public final Serializable items;
    public final Object extra;
    public final Dialog dialog;

    public ActionClickListener(Object owner,
                               Serializable items,
                               Object extra,
                               Dialog dialog,
                               int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The kind must match the field types the caller passed in; a mismatch surfaces as a
        // ClassCastException when the view is clicked, not when the listener is built.
        switch (kind) {
            case 0: {
                DialogContext holder = (DialogContext) owner;
                ArrayList streams = (ArrayList) items;
                Episode episode = (Episode) extra;

                SerieDetailsFragment.PlayerHolder outer = holder.holder;
                AppUtils.startWebCast(outer.outer.context, ((app.util4.QualityOption) streams.get(0)).url, episode, outer.outer.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                CastSessionHandler.EpisodeHolder holder = (CastSessionHandler.EpisodeHolder) owner;
                String streamUrl = (String) items;
                MediaTitle media = (MediaTitle) extra;

                // Plays the first episode of the first season, so the title needs at least one
                // season and that season at least one episode.
                AppUtils.startVlc(holder.outer.context, streamUrl, (Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0));
                dialog.hide();
                return;
            }
        }
    }
}
