/*
 * Handles a tap in the quality list of a series item. When the player type preference equals 1 it
 * opens a bottom dialog whose four player options each get the parent callback, the stream list,
 * the tapped index, the item and the dialog. Otherwise it plays the URL of the tapped stream
 * through playWithSelectedPlayer with position 0. No cast session is checked on this path.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;

import actions.AppPlayerClickListener;
import app.ui.listeners.DialogCloseClickListener;
import dialogs.DialogFactory;
import app.util4.QualityOption;
import media.SerieItem;
import responses.SerieResponse;

import java.util.ArrayList;

/**
 * OnClickListener for quality selection from the qualities dialog
 */
public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final QualityCallbackHolder parent;
    /**
     * Raw list whose elements are read as QualityOption; its order matches the labels shown, so
     * the tapped index selects the stream.
     */
    public final ArrayList streams;
    public final SerieResponse item;
    public final SerieItem source;

    public QualityPickListener(QualityCallbackHolder parent, ArrayList streams, SerieResponse item, SerieItem source) {
        this.parent = parent;
        this.streams = streams;
        this.item = item;
        this.source = source;
    }

    /**
     * index is the position of the tapped label; e.g. the third label gives 2 and plays
     * streams.get(2).
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // Retrieve view holder instance
        MovieListAdapter.RewardHandler handler = parent.holder.rewardHandler;

        // Show the player chooser when it is enabled
        if (handler.adapter.prefs.get().getPlayerType() == 1) {
            final Dialog dialog = new Dialog(handler.adapter.context);
            WindowManager.LayoutParams lWindowParams = new android.view.WindowManager.LayoutParams();
                    DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // Gravity, width and height are overridden after copying, and the parameters are set
            // on the window only after show().
            windows.WindowUtils.copyAttributes(dialog, lWindowParams);
            lWindowParams.gravity = 80;
            lWindowParams.width = -1;
            lWindowParams.height = -1;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

            // The tapped index is passed on, so whichever player the user then picks receives the
            // same stream.
            vlc.setOnClickListener(new DialogActionListener2(parent, streams, index, item, dialog, 1));
            mx.setOnClickListener(new ActionClickListener3(parent, streams, index, item, dialog));
            webCast.setOnClickListener(new ServerStreamClickListener(parent, streams, index, item, dialog));
            easyplexPlayer.setOnClickListener(new AppPlayerClickListener(parent, item, source, streams, index, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(lWindowParams);
            // The close button listener is attached between two rounds of show and setAttributes.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(lWindowParams);
        } else {
            // Play stream on preferred player
            MovieListAdapter.RewardHandler.playWithSelectedPlayer(handler, item, source, 0, ((QualityOption) streams.get(index)).url);
        }
    }
}
