/*
 * Click handler that starts a download of the quality option at position for the first episode of
 * the title's first season, then hides the dialog. The list must hold QualityOption items, and the
 * title must have a season and an episode, or the click throws. Hiding keeps the dialog object so
 * it can be shown again.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import media.MediaTitle;
import app.util4.QualityOption;

public final class SourceInfoClickListener implements View.OnClickListener {
    public final CastSessionHandler.EpisodeHolder.QualityDialogCallback owner;
    public final ArrayList sources;
    public final int position;
    public final MediaTitle movie;
    public final Dialog dialog;

    public SourceInfoClickListener(int position, Dialog dialog, ArrayList sources, MediaTitle movie, CastSessionHandler.EpisodeHolder.QualityDialogCallback callback) {
        this.owner = callback;
        this.sources = sources;
        this.position = position;
        this.movie = movie;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        CastSessionHandler.EpisodeHolder holder = owner.holder;
        AppUtils.startDownload(holder.handler.context, ((QualityOption) sources.get(position)).url, movie.getSeasons().get(0).getEpisodes().get(0));
        dialog.hide();
    }
}
