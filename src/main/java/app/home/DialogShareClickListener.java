/*
 * Handles a tap on a dialog row by opening the stored link for the title through
 * AppUtils.openStream with the enclosing CastSessionHandler's context, then hides the dialog. The
 * link comes from the constructor's imdbId argument, which is stored as url.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import media.MediaTitle;
import app.stream2.MediaSource;
import app.util2.AppUtils;

public final class DialogShareClickListener implements View.OnClickListener {

    public final CastSessionHandler.EpisodeHolder parent;
    public final String url;
    public final MediaTitle item;
    public final Dialog dialog;

    public DialogShareClickListener(CastSessionHandler.EpisodeHolder episodeHolder, String imdbId, MediaTitle episode, MediaSource streamOption, Dialog dialog) {
        this.parent = episodeHolder;
        this.url = imdbId;
        this.item = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openStream(this.parent.getOuter().context, this.url, this.item);
        this.dialog.hide();
    }
}
