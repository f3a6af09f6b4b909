/*
 * Handles a tap on a dialog row by passing the stored link and title to AppUtils.openStreamAlt
 * with the enclosing CastSessionHandler's context, then hides the dialog. It differs from
 * DialogShareClickListener only in which AppUtils method it calls.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import media.MediaTitle;
import app.util2.AppUtils;

public final class DialogWatchlistClickListener implements View.OnClickListener {

    public final CastSessionHandler.EpisodeHolder parent;
    public final String url;
    public final MediaTitle item;
    public final Dialog dialog;

    public DialogWatchlistClickListener(CastSessionHandler.EpisodeHolder episodeHolder, String urlm, MediaTitle episode, Dialog dialog) {
        this.parent = episodeHolder;
        this.url = urlm;
        this.item = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler outerClass2 = this.parent.getOuter();

        AppUtils.openStreamAlt(outerClass2.context, this.url, this.item);
        this.dialog.hide();

    }
}
