/*
 * Plays the quality option picked from the dialog built by QualityLoadCallback. The clicked
 * position selects from the same list whose labels were shown. A connected cast session takes the
 * stream; otherwise mirror playback runs when mirror mode is 1, or normal playback with the held
 * source.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

public final class QualityOptionClickListener implements DialogInterface.OnClickListener {

    public final QualityLoadCallback parent;
    public final media.MediaTitle item;
    public final ArrayList<app.util4.QualityOption> qualities;
    public final int index;
    public final app.stream2.MediaSource source;

    public QualityOptionClickListener(QualityLoadCallback parent, media.MediaTitle item,
                                      ArrayList<app.util4.QualityOption> qualities, int index,
                                      app.stream2.MediaSource source) {
        this.parent = parent;
        this.item = item;
        this.qualities = qualities;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieDetailsActivity activity = parent.activity;
        app.util4.QualityOption option = qualities.get(which);

        if (activity.castSession == null || !activity.castSession.isConnected()) {
            if (activity.settingsManager.getSettings().getMirrorMode() == 1) {
                media.MediaTitle mirrorItem = item;
                // Mirror playback takes the item's video at index rather than the stored source,
                // so index must be within getVideos().
                app.stream2.MediaSource mirrorSource = mirrorItem.getVideos().get(index);
                activity.playMirrorStream(mirrorItem, option.url, mirrorSource);
            } else {
                activity.playStream(item, option.url, source);
            }
        } else {
            activity.castStream(item, option.url);
        }
    }
}
