/*
 * Receives the link resolver's result for an episode and turns it into playback. When qualities
 * are offered, each option's label becomes an entry in a selection dialog, and
 * QualityClickListener gets the list to map the choice back. Otherwise the first option's url is
 * used at once. It goes to a connected cast session, the in-app player or a bottom chooser dialog,
 * depending on the session state and the external player setting. All UI is shown on the
 * VideoAdController's activity, which is reached through the parent listener.
 */
package app.home;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.elsator.R;
import com.elsator.ui.base.DialogDismissClickListener;

import java.util.ArrayList;

import app.listeners.DialogActionListener;
import casting.CastClickListener;
import castsession.CastSessionProvider;
import app.ui.listeners.MultiActionClickListener;
import dialogs.DialogFactory;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver;
import windows.WindowUtils;

public final class QualitiesCallback implements LinkResolver.QualityCallback {
    public final VideoAdController.VideoAdListener parent;
    public final MediaItem episode;

    public QualitiesCallback(VideoAdController.VideoAdListener episodeAdapter, MediaItem episode) {
        this.parent = episodeAdapter;
        this.episode = episode;
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> option, boolean qualitiesAvailable) {
        final VideoAdController videoAdController = this.parent.getOuter();
        final MediaItem episode = this.episode;

        if (qualitiesAvailable) {
            if (option != null) {
                // Labels keep the list order, so dialog entry i is option i; e.g. options labelled
                // 1080p and 720p become entries 0 and 1.
                final CharSequence[] items = new CharSequence[option.size()];

                for (int i = 0; i < option.size(); i++) {
                    items[i] = option.get(i)
                            .label;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(videoAdController.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(videoAdController.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new QualityClickListener(this, episode, option));

                builder.show();




            } else {
                Toast.makeText(videoAdController.activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {


            // With no qualities to choose from, option must still hold at least one entry, because
            // only its first url is used.
            Session castSession = CastSessionProvider.getCurrentSession(videoAdController.activity);
            // A cast session only counts when it exists and is connected. Otherwise playback stays
            // on the device.
            if (castSession != null && castSession.isConnected()) {
                VideoAdController.VideoAdListener.startCasting(this.parent, episode, option.get(0).url);
            } else {

                // Any setting other than 1 plays directly; a setting of 1 opens the chooser
                // dialog.
                if (videoAdController.preferences.getSettings().getExternalPlayerChooser() != 1) {
                    VideoAdController.VideoAdListener.startPlayback(this.parent, episode, option.get(0).url);
                } else {

                    final Dialog dialog = new Dialog(videoAdController.activity);

                    // params copies the dialog window's attributes and is then set to bottom
                    // gravity at full width and height.
                    final WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                            DialogFactory.prepareDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyAttributes(dialog, params);

                    params.gravity = Gravity.BOTTOM;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout vlc2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout vlc3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout vlc4 = (LinearLayout) dialog.findViewById(R.id.webCast);

                    // Each row's listener receives this callback, the option list, the episode and
                    // the dialog.
                    vlc.setOnClickListener(new DialogActionListener(this, option, episode, dialog, 2));
                    vlc2.setOnClickListener(new MultiActionClickListener(this, option, episode, dialog, 3));
                    vlc4.setOnClickListener(new CastClickListener(this, option, episode, dialog, 1));
                    vlc3.setOnClickListener(new EasyPlexClickListener(this, episode, option, dialog));

                    dialog.show();

                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 5));

                    dialog.show();
                    dialog.getWindow().setAttributes(params);


                }
            }
        }


    }

    @Override
    public final void onFailure() {
        // A resolution failure shows a short error toast, and nothing is played.
        Toast.makeText(this.parent.getOuter().activity, "Error", Toast.LENGTH_SHORT).show();
    }

}
