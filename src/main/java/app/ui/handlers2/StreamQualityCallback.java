/*
 * Receives the resolver's result for one episode stream and turns it into playback. With several
 * qualities it lists their labels in a picker whose choice goes to CastQualityPickListener; with
 * one, it uses entry 0, casting when a session is connected and otherwise following the
 * player-chooser setting between a bottom sheet of player options and a direct start. The same
 * holder is assigned to owner, player and holder. A failed resolution only shows a short toast.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import java.util.ArrayList;

import resolver.LinkResolver;
import app.ui.listeners.DialogCloseClickListener;
import app.util4.QualityOption;
import dialogs.DialogFactory;
import windows.WindowUtils;
import model2.Episode;

/**
 * Callback for the resolved source streams: with several qualities it shows a
 * picker; otherwise it casts, opens the external-player bottom sheet or starts
 * the player with the first entry. On failure it shows an error toast.
 */
public class StreamQualityCallback extends DialogContext implements LinkResolver.QualityCallback {

    public final SerieDetailsFragment.PlayerHolder owner;
    public final Episode media;
    public final int index;
    public final CastSession castSession;

    public StreamQualityCallback(int index, CastSession castSession, SerieDetailsFragment.PlayerHolder owner, Episode media) {
        this.owner = owner;
        // player and holder point at the same object as owner; holder is declared in
        // DialogContext.
        this.player = owner;
        this.holder = owner;
        this.media = media;
        this.index = index;
        this.castSession = castSession;
    }

    /** The row under the name the quality dialog's VLC row reads it (QualityDialogClickListener kind 0). */
    public final SerieDetailsFragment.PlayerHolder player;

    @Override
    public void onFailure() {
        Toast.makeText(owner.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> mediaSources, boolean multiStreams) {
        // multiStreams picks the path, not the list size: when it is false only entry 0 is used,
        // even if more entries exist.
        if (multiStreams) {
            if (mediaSources != null) {
                // Labels are copied in list order, so a row index in the picker matches the
                // mediaSources index the pick listener receives; for example, sources labelled
                // 1080p and 720p become rows 0 and 1, and tapping 720p passes 1.
                CharSequence[] tracks = new CharSequence[mediaSources.size()];
                for (int i = 0; i < mediaSources.size(); i++) {
                    tracks[i] = mediaSources.get(i).label;
                }
                AlertDialog.Builder mDialog = new AlertDialog.Builder(owner.fragment.context, R.style.MyAlertDialogTheme);
                mDialog.setTitle(owner.fragment.context.getString(R.string.select_qualities));
                mDialog.setCancelable(true);
                mDialog.setItems(tracks, new CastQualityPickListener(this, media, mediaSources, index));
                mDialog.show();
            } else {
                // A null list with multiStreams set shows a "NULL" toast and nothing plays.
                Toast.makeText(owner.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // In the single-stream path mediaSources is read at 0 without a null check, so it must
            // hold at least one entry.
            if (castSession != null && castSession.isConnected()) {
                owner.startCasting(media,
                        castSession,
                        mediaSources.get(0).url);
            } else {
                if (owner.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog mDialog = new Dialog(owner.fragment.context);
                    WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(mDialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.prepareLayoutParams(mDialog, lp);
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc_player = mDialog.findViewById(R.id.vlc);
                    LinearLayout mx_player = mDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easplex_player = mDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast_r2 = mDialog.findViewById(R.id.webCast);
                    // Each player row gets its own listener with the same sources, episode and
                    // dialog; the last row also receives index, so it can start the right stream
                    // slot.
                    vlc_player.setOnClickListener(new QualityDialogClickListener(this, mediaSources, media, mDialog, 0));
                    mx_player.setOnClickListener(new DialogActionClickListener(this, mediaSources, media, mDialog, 0));
                    webcast_r2.setOnClickListener(new ActionClickListener(this, mediaSources, media, mDialog, 0));
                    easplex_player.setOnClickListener(new DialogItemClickHandler(index, mDialog, this, mediaSources, media));
                    mDialog.show();
                    mDialog.getWindow().setAttributes(lp);
                    mDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DialogCloseClickListener(mDialog, 2));

                    mDialog.show();
                    mDialog.getWindow().setAttributes(lp);
                } else {
                    // Without the chooser, entry 0 plays at once in the given stream slot.
                    owner.startPlayer(index, mediaSources.get(0).url, media, media.getStreams().get(index));
                }
            }

        }
    }

}
