package selection;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.home.ServerListCallback;
import app.util4.QualityOption;
import model2.MediaItem;

/**
 * The pick in the quality list of a server (app.home.ServerListCallback): the chosen option's link
 * plays through the row's playServer.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final ServerListCallback callback;
    public final ArrayList<QualityOption> options;
    public final MediaItem media;
    public final int kind;

    public QualityChoiceListener(ServerListCallback callback, ArrayList<QualityOption> options, MediaItem media, int kind) {
        this.callback = callback;
        this.options = options;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.outer.playServer(which, options.get(which).url, media);
    }
}
