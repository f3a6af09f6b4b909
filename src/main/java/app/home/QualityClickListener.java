package app.home;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.MediaItem;

/**
 * The quality picked in a latest anime episode's quality dialog (QualitiesCallback): a connected
 * cast session takes its link, else it plays in the app's player, as the callback does for a
 * single quality.
 */
public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final QualitiesCallback callback;
    public final MediaItem episode;
    public final ArrayList<QualityOption> options;

    public QualityClickListener(QualitiesCallback callback, MediaItem episode, ArrayList<QualityOption> options) {
        this.callback = callback;
        this.episode = episode;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = options.get(which).url;
        CastSession session = cast.CastSessionProvider.getCurrentSession(callback.parent.controller.activity);
        if (session != null && session.isConnected()) {
            VideoAdController.VideoAdListener.startCasting(callback.parent, episode, url);
        } else {
            VideoAdController.VideoAdListener.startPlayback(callback.parent, episode, url);
        }
    }
}
