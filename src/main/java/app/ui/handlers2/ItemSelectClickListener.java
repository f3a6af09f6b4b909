package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.home.CastSessionHandler;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import seasons.EpisodeGroup;

/**
 * The Web Video Caster row of a "play with" sheet: the chosen source goes to Web Video Caster and
 * the sheet hides. Kind 0: a series episode row (QualityPickListener: the episode's stream at the
 * index); kind 1: a home row (app.home.StreamItemClickListener: the source at the index of the
 * title's first episode), as MxPlayerListener's row does for MX Player.
 */
public final class ItemSelectClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object details;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public ItemSelectClickListener(CastSessionHandler.EpisodeHolder holder, MediaTitle details, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.details = details;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    public ItemSelectClickListener(PlaybackController.PlayerHolder holder, Episode episode, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.details = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PlaybackController.PlayerHolder row = (PlaybackController.PlayerHolder) holder;
            Episode episode = (Episode) details;
            AppUtils.startWebCaster(row.owner.context, episode.getStreams().get(index).getLink(), episode);
        } else {
            CastSessionHandler.EpisodeHolder row = (CastSessionHandler.EpisodeHolder) holder;
            Episode episode = ((MediaTitle) details).getSeasons().get(0).getEpisodes().get(0);
            String url = episode.getSources().get(index).getUrl();
            AppUtils.startWebCaster(row.owner.context, url, episode);
        }
        dialog.hide();
    }
}
