package app.home;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import media.MediaTitle;

/** The web cast button of a continue-watching title's player chooser (StreamChoiceListener3): the picked video's link in Web Video Caster. */
public final class StreamLinkCallback implements View.OnClickListener {
    public final CastSessionHandler.EpisodeHolder holder;
    public final MediaTitle movie;
    public final int which;
    public final Dialog dialog;

    public StreamLinkCallback(CastSessionHandler.EpisodeHolder holder, MediaTitle movie, int which, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startWebCaster(holder.handler.activity, movie.getVideos().get(which).getLink(), movie);
        dialog.dismiss();
    }
}
