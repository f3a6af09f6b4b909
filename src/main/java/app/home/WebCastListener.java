/*
 * Click handler for a player-choice row: it opens the quality at a given index of the list in the
 * web cast target, using the activity of the host's row holder, and then hides the dialog. Here
 * position selects from the qualities list, not from an episode's streams.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.MediaItem;

public final class WebCastListener implements View.OnClickListener {
    public final CastOptionsHost host;
    public final ArrayList qualities;
    public final int position;
    public final MediaItem mediaItem;
    public final Dialog dialog;

    public WebCastListener(CastOptionsHost castOptionsHost, ArrayList arrayList, int i, MediaItem mediaItem, Dialog dialog) {
        this.host = castOptionsHost;
        this.qualities = arrayList;
        this.position = i;
        this.mediaItem = mediaItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openWebCast(this.host.holder.owner.activity, ((QualityOption) this.qualities.get(this.position)).url, this.mediaItem);
        this.dialog.hide();
    }
}
