package players;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.home.CastOptionsHost;
import app.util4.QualityOption;
import model2.MediaItem;

/**
 * The built-in player button of a latest episode's "play with" sheet (CastOptionsHost, one
 * quality): plays that quality in the app, from the start, and closes the sheet.
 */
public final class PlayerOptionListener implements View.OnClickListener {
    public final CastOptionsHost host;
    public final MediaItem item;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;

    public PlayerOptionListener(CastOptionsHost host, MediaItem item, ArrayList<QualityOption> qualities, Dialog dialog) {
        this.host = host;
        this.item = item;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        host.holder.playEpisode(0, qualities.get(0).url, item);
        dialog.hide();
    }
}
