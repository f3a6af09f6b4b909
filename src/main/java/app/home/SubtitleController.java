package app.home;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.stream2.MediaSource;
import app.util4.QualityOption;
import media.MediaTitle;

/**
 * A pick from the quality list of a resolved server (ServerResolveCallback with several
 * qualities): the picked quality goes the way the single quality goes there
 * (StreamPlayer.QueueHolder.download).
 */
public final class SubtitleController implements DialogInterface.OnClickListener {
    public final ServerResolveCallback callback;
    public final MediaTitle item;
    public final ArrayList<QualityOption> qualities;
    public final MediaSource server;
    public final int index;

    public SubtitleController(ServerResolveCallback callback, MediaTitle item, ArrayList<QualityOption> qualities, MediaSource server, int index) {
        this.callback = callback;
        this.item = item;
        this.qualities = qualities;
        this.server = server;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QualityOption quality = qualities.get(which);
        StreamPlayer.QueueHolder.download(callback.owner, item, quality.url, quality.label, index);
    }
}
