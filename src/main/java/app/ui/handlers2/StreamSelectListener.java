/*
 * Reacts to the user picking a quality from a list dialog, where choiceIndex selects the
 * QualityOption in items. A connected cast session takes precedence and receives the chosen URL as
 * a queue popup. Otherwise the player mode decides between launching the player at once and
 * opening a bottom dialog of player choices. Each choice in that dialog gets a listener built from
 * the same host, response, quality list and index, so each one plays the same selected quality.
 */
package app.ui.handlers2;

import app.util4.QualityOption;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import app.ui.callbacks.DismissClickListener2;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;
import windows.WindowUtils;

import java.util.ArrayList;

public final class StreamSelectListener implements DialogInterface.OnClickListener {

    public final SourceLoadCallback host;
    public final SerieResponse mediaSource;
    public final ArrayList items;
    public final SerieItem itemCallback;
    public final MediaTitle queueState;

    public StreamSelectListener(SourceLoadCallback host, SerieResponse mediaSource, ArrayList items, SerieItem itemCallback, MediaTitle queueState) {
        this.host = host;
        this.mediaSource = mediaSource;
        this.items = items;
        this.itemCallback = itemCallback;
        this.queueState = queueState;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choiceIndex) {
        SourceLoadCallback host = this.host;
        CastLaunchListener controller = host.controller;
        SerieDetailsActivity activity = controller.activity;
        Session session = activity.castSession;

        SerieResponse response = this.mediaSource;
        ArrayList qualities = this.items;

        if (session != null && session.isConnected()) {
            controller.showQueuePopup2(response, ((QualityOption) qualities.get(choiceIndex)).url);
            return;
        }

        int playerMode = activity.appSettings.getSettings().getPlayerMode();
        SerieItem serieItem = this.itemCallback;
        MediaTitle title = this.queueState;

        if (playerMode != 1) {
            // Direct launch with selected quality
            SerieDetailsActivity.launchPlayerWithSource(activity, ((QualityOption) qualities.get(choiceIndex)).url, serieItem, response, title);
            return;
        }

        // Player selection mode
        Dialog playerDialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        playerDialog.requestWindowFeature(1);
        playerDialog.setContentView(R.layout.dialog_bottom_stream);
        // With cancelling disabled, back presses and outside touches do not close the dialog, so
        // bt_close or a player choice has to.
        playerDialog.setCancelable(false);

        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); playerDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(playerDialog, layoutParams);

        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window and sits at
        // its bottom edge.
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;

        LinearLayout easyplexPlayer = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
        LinearLayout mxPlayer = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
        LinearLayout vlc = (LinearLayout) playerDialog.findViewById(R.id.vlc);

        LinearLayout webCast = (LinearLayout) playerDialog.findViewById(R.id.webCast);
        // The web-cast option is kind 0 of DialogItemClickListener, and the option wired to vlc is
        // kind 0 of DialogOptionClickListener; both index qualities with choiceIndex.
        webCast.setOnClickListener(new DialogItemClickListener(choiceIndex, 0, playerDialog, response, qualities, host));

        vlc.setOnClickListener(new DialogOptionClickListener(host, response, qualities, choiceIndex, playerDialog));
        mxPlayer.setOnClickListener(new DialogOptionClickHandler(host, response, qualities, choiceIndex, playerDialog));
        easyplexPlayer.setOnClickListener(new PlayOptionClickListener2(host, qualities, choiceIndex, serieItem, response, title, playerDialog));

        playerDialog.show();
        playerDialog.getWindow().setAttributes(layoutParams);

        playerDialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DismissClickListener2(playerDialog, 1));

        playerDialog.show();
        playerDialog.getWindow().setAttributes(layoutParams);
    }
}
