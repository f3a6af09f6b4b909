package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;

/**
 * The app's own player button of the bottom sheet CastQualityPickListener opens: the episode's
 * stream at {@code position} plays with the picked quality ({@code which}), then the sheet hides,
 * as the picker does without the sheet.
 */
public final class EasyPlexClickListener implements View.OnClickListener {

    public final StreamQualityCallback holder;
    public final Episode episode;
    public final int position;
    public final ArrayList links;
    public final int which;
    public final Dialog dialog;

    public EasyPlexClickListener(StreamQualityCallback holder, Episode episode, int position, ArrayList links, int which, Dialog dialog) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.links = links;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        holder.player.playDirect(position, ((QualityOption) links.get(which)).url, episode, episode.getStreams().get(position));
        dialog.hide();
    }
}
