/*
 * Receives the quality options resolved for one video of a movie and starts playback with them.
 * When showDialog is true, it lists every option's label in a dialog and leaves the choice to
 * QualityOptionClickListener; otherwise it plays the first option at once. A connected cast
 * session takes the stream. Without one, the mirror mode setting chooses between mirror and normal
 * playback.
 */
package app.ui.listeners;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

public final class QualityLoadCallback implements resolver.LinkResolver.QualityCallback {

    public final MovieDetailsActivity activity;
    public final media.MediaTitle item;
    public final int index;
    public final app.stream2.MediaSource source;

    public QualityLoadCallback(MovieDetailsActivity activity, media.MediaTitle item,
                               int index, app.stream2.MediaSource source) {
        this.activity = activity;
        this.item = item;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onQualities(ArrayList<app.util4.QualityOption> qualities, boolean showDialog) {
        MovieDetailsActivity activity = this.activity;

        if (showDialog) {
            // A null or empty list ends here with a toast, before any dialog is built.
            if (qualities == null || qualities.isEmpty()) {
                app.util2.AppUtils.showToast(activity.getApplicationContext(), "NULL");
                return;
            }
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                // The labels keep the list order, so the clicked position indexes the same option
                // in qualities.
                labels[i] = qualities.get(i).label;
            }
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            builder.setTitle(activity.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, new QualityOptionClickListener(this, item, qualities, index, source));
            builder.show();
        } else {
            // Without a dialog, the list must hold at least one option, since get(0) is called
            // directly.
            app.util4.QualityOption option = qualities.get(0);
            if (activity.castSession == null || !activity.castSession.isConnected()) {
                if (activity.settingsManager.getSettings().getMirrorMode() == 1) {
                    // Mirror mode uses the item's video at index instead of source.
                    app.stream2.MediaSource mirrorSource = item.getVideos().get(index);
                    activity.playMirrorStream(item, option.url, mirrorSource);
                } else {
                    activity.playStream(item, option.url, source);
                }
            } else {
                activity.castStream(item, option.url);
            }
        }
    }

    @Override
    public void onFailure() {
        app.util2.AppUtils.showToast(activity.getApplicationContext(), "Error");
    }
}
