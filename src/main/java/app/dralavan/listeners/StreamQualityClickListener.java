/*
 * Acts on the quality row picked in the dialog built by StreamLinksCallback. The row position
 * which selects the QualityOption, while index keeps the episode source that was resolved. A
 * connected Cast session receives that URL directly. Otherwise, when getPlayerChooser() is 1, a
 * bottom sheet offers player rows that each carry which and the options list; in any other case
 * the chosen URL plays through the parent StreamOptions.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.base.DialogDismissClickListener;

import app.ui.handlers2.QualityActionClickListener;
import app.ui.handlers2.QualityDialogClickListener;
import app.ui.handlers2.QualityPlayClickListener;
import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;
import windows.WindowUtils;

import java.util.ArrayList;

public final class StreamQualityClickListener implements DialogInterface.OnClickListener {
    public final StreamLinksCallback owner;
    public final Episode stream;
    /**
     * Holds the QualityOption entries in the same order as the dialog rows.
     */
    public final ArrayList links;
    /**
     * This is the source position within episode.getStreamSources(), copied from the owning
     * StreamLinksCallback.
     */
    public final int index;

    public StreamQualityClickListener(StreamLinksCallback callback, Episode stream, ArrayList options, int selectedIndex) {
        this.owner = callback;
        this.stream = stream;
        this.links = options;
        this.index = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StreamLinksCallback streamLinksCallback = this.owner;
        StreamController.StreamOptions streamOptions = streamLinksCallback.parent;
        StreamController parent = streamOptions.controller;
        Context context = parent.context;
        CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        Episode episode = this.stream;
        ArrayList options = this.links;
        int selectedIndex = this.index;
        if (castSession != null && castSession.isConnected()) {
            streamOptions.castStream(episode, castSession, ((QualityOption) options.get(which)).url);
            return;
        }
        if (parent.settings.loadConfig().getPlayerChooser() == 1) {
            // Window feature 1 is Window.FEATURE_NO_TITLE. Because the sheet cannot be cancelled,
            // the close row is the way out without picking a player.
            Dialog playerDialog = new Dialog(context); playerDialog.requestWindowFeature(1); playerDialog.setContentView(R.layout.dialog_bottom_stream); playerDialog.setCancelable(false);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); playerDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(playerDialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both sizes, the same constants
            // StreamLinksCallback names.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlcLayout = (LinearLayout) playerDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerLayout = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexLayout = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastLayout = (LinearLayout) playerDialog.findViewById(R.id.webCast);
            // Every player row receives which, so the player it launches uses the quality picked
            // in the list; the built-in player row also gets selectedIndex.
            vlcLayout.setOnClickListener(new QualityPlayClickListener(which, 2, playerDialog, episode, options, streamLinksCallback));
            mxPlayerLayout.setOnClickListener(new QualityActionClickListener(which, 2, playerDialog, episode, options, streamLinksCallback));
            webCastLayout.setOnClickListener(new QualityDialogClickListener(which, 1, playerDialog, episode, options, streamLinksCallback));
            easyplexLayout.setOnClickListener(new StreamPlayer(streamLinksCallback, episode, selectedIndex, options, which, playerDialog));
            playerDialog.show();
            playerDialog.getWindow().setAttributes(params);
            // The second show and setAttributes pair repeats the first after the close row is
            // wired; show() on a showing dialog leaves it displayed.
            playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(playerDialog, 4));
            playerDialog.show();
            playerDialog.getWindow().setAttributes(params);
            return;
        }
        // Direct playback sends the chosen URL with the source at selectedIndex, so that index
        // must lie within getStreamSources().
        streamOptions.playStream(selectedIndex, ((QualityOption) options.get(which)).url, episode, (StreamSource) episode.getStreamSources().get(selectedIndex));
    }
}
