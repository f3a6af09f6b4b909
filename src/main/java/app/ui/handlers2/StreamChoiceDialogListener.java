/*
 * Handles a pick in the stream list dialog, where wch is the chosen row and indexes streams. With
 * a connected cast session the stream URL goes to the controller's queue popup; otherwise the
 * player-chooser setting decides between a bottom sheet of player options and starting the player
 * directly with the URL, the series item, the response and the title. Each row of the sheet gets
 * its own listener carrying the same stream list, position and dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import responses.SerieResponse;
import app.util4.QualityOption;
import windows.WindowUtils;
import media.MediaTitle;
import media.SerieItem;

/**
 * Choice list for the source streams: forwards to
 * {@code DetailsController.showQueuePopup2} when a cast session is active,
 * otherwise opens the external-player bottom sheet or launches the player.
 */
public final class StreamChoiceDialogListener implements DialogInterface.OnClickListener {

    public final SerieDetailsPresenter owner;
    public final SerieResponse item;
    public final ArrayList<QualityOption> streams;
    public final SerieItem media;
    public final MediaTitle links;

    public StreamChoiceDialogListener(SerieDetailsPresenter owner, SerieResponse item, ArrayList<QualityOption> streams,
                                      SerieItem media, MediaTitle links) {
        this.owner = owner;
        this.item = item;
        this.streams = streams;
        this.media = media;
        this.links = links;
    }

    @Override
    public void onClick(DialogInterface dialog, int wch) {
        Session mCastSession = owner.controller.activity.castSession;
        // Casting takes priority. With a session that passes isConnected(), the stream is queued for the
        // cast device and no local player UI appears.
        if (mCastSession != null && mCastSession.isConnected()) {
            owner.controller.showQueuePopup2(item, streams.get(wch).url);
        } else {
            // A player-chooser value of 1 shows the bottom sheet; any other value starts the
            // player at once.
            if (owner.controller.activity.settingsManager.getSettings().getPlayerChooser() == 1) {
                Dialog mDialog = new Dialog(owner.controller.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it has to be
                // requested before setContentView.
                mDialog.requestWindowFeature(1);
                mDialog.setContentView(R.layout.dialog_bottom_stream);
                mDialog.setCancelable(false);
                // A ColorDrawable with color 0 is fully transparent, so the layout's own
                // background shows instead of the default dialog frame.
                WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); mDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                // After WindowUtils prepares lp from the dialog, the sheet is pinned to the bottom
                // and set to match the parent in both directions.
                WindowUtils.prepareLayoutParams(mDialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                // These ids must exist in dialog_bottom_stream; findViewById returns null
                // otherwise and the setOnClickListener calls below would throw.
                LinearLayout vlc_player = mDialog.findViewById(R.id.vlc);
                LinearLayout mx_player = mDialog.findViewById(R.id.mxPlayer);
                LinearLayout easplex_player = mDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webcast_r2 = mDialog.findViewById(R.id.webCast);

                webcast_r2.setOnClickListener(new WebCastChoiceListener(owner, item, streams, wch, mDialog));
                vlc_player.setOnClickListener(new VlcLaunchClickListener(owner, streams, wch, media, mDialog));
                mx_player.setOnClickListener(new MxPlayerClickListener(owner, streams, wch, media, mDialog));
                easplex_player.setOnClickListener(new ServerSelectClickListener(owner, streams, wch, media, item, links, mDialog));

                // The params are applied once the dialog is shown and its window exists; the close
                // button then gets DismissListener with the same dialog.
                mDialog.show();
                mDialog.getWindow().setAttributes(lp);
                mDialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new DismissListener(mDialog, 0));

                mDialog.show();
                mDialog.getWindow().setAttributes(lp);
            } else {
                // Without the chooser the URL at the picked position plays right away, with no
                // sheet shown.
                SerieDetailsActivity.launchPlayerWithSource(
                        owner.controller.activity,
                        streams.get(wch).url,
                        media,
                        item,
                        links
                );
            }
        }
    }
}
