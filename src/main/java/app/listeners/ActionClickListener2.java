/*
 * Runs one of three playback actions for a dialog option, chosen by kind, then closes the dialog.
 * The untyped host, item and extra are cast in each branch to the types that branch needs. Kind 0
 * plays the first source of a series response's first episode through the row's handler. Kind 1
 * starts a stream through a stream controller. Any other kind opens the first quality option's URL
 * with the first episode of a title's first season.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.details.CastItemCallback;
import seasons.EpisodeGroup;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import responses.SerieResponse;
import app.dralavan.listeners.StreamController;
import app.util2.AppUtils;
import app.util4.QualityOption;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or anything else for the default. It also fixes the
     * concrete types host, item and extra must hold, because a mismatch throws ClassCastException
     * on click.
     */
    public final int kind;
    public final Dialog dialog;
    public final Object host, item, extra;

    public ActionClickListener2(final Object host, final Object item, final Object extra, final Dialog dialog, final int kind) {

        this.kind = kind;
        this.host = host;
        this.item = item;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                MovieListAdapter.RewardHandler.EpisodeRow row = (MovieListAdapter.RewardHandler.EpisodeRow) host;
                SerieResponse response = (SerieResponse) item;
                // Passes episode position 0 and the URL of the first source of the first episode,
                // so the response needs at least one episode with one source.
                MovieListAdapter.RewardHandler.playEpisode(row.this$1, response, (SerieItem) extra, 0, response.getEpisodes().get(0).getSources().get(0).getUrl());
                dialog.hide();
                break;
            }
            case 1: {
                final StreamController controller = (StreamController) host;
                final String url = (String) item;
                final Episode episode = (Episode) extra;

                AppUtils.startStream(controller.context, url, controller.config, controller.repository, episode, true);
                this.dialog.dismiss();
                break;
            }

            default: {
                final CastItemCallback callback = (CastItemCallback) host;
                final ArrayList qualities = (ArrayList) item;
                AppUtils.openSource(callback.this$1.episodeAdapter.context, ((QualityOption) qualities.get(0)).url, (Episode) ((EpisodeGroup) ((MediaTitle) extra).getSeasons().get(0)).getItems().get(0));
                this.dialog.hide();
                break;
            }

        }
    }
}
