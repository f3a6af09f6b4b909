/*
 * Handles the choice in a quality list for an episode, where the tapped position picks the
 * QualityOption whose URL is played. A connected Cast session gets the stream first. Otherwise,
 * when the external-player setting is 1, a bottom sheet offers four players, each wired to its own
 * listener with the same stream, list and tapped position. Any other setting starts the built-in
 * player directly.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import java.util.ArrayList;

import dialogs.DialogFactory;
import app.ui.listeners.DismissClickListener;
import app.util4.QualityOption;
import windows.WindowUtils;
import model2.Episode;
import model2.StreamSource;

public final class StreamChooserListener implements DialogInterface.OnClickListener {

    public final StreamSourceCallback owner;
    public final Episode stream;
    public final ArrayList streams;
    /**
     * Position given to startPlayer as its first argument, separate from the list index that
     * onClick receives.
     */
    public final int index;


    public StreamChooserListener(StreamSourceCallback owner, Episode stream, ArrayList streams, int index) {
        this.owner = owner;
        this.stream = stream;
        this.streams = streams;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        StreamSourceCallback outer = this.owner;
        PlaybackController.PlayerHolder holder = outer.parent;

        PlaybackController controller = holder.outer;
        CastSession castSession;
        ArrayList streams;
        Episode stream;
        // The Cast session is looked up on each click, so connecting or disconnecting between
        // clicks changes the path taken.
        castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
        stream = this.stream;
        streams = this.streams;


        // Send Stream To The Cast Session
        if (castSession != null && castSession.isConnected()) {
            holder.startCast(stream, castSession, ((QualityOption) streams.get(index)).url);
        } else {

            int getExterne = controller.settingsManager.getSettings().getExternalPlayer();


            // Setting 1 shows the chooser sheet; any other value starts the built-in player with
            // the episode's first stream source, so an episode without sources throws
            // IndexOutOfBoundsException there.
            if (getExterne == 1) {
                final Dialog cwm = new Dialog(controller.context);

                // Displays the Quality Select Bottom Sheet
                Window win = DialogFactory.prepareDialog(cwm, 1, R.layout.dialog_bottom_stream, false);
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); win.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(cwm, params);
                // Bottom gravity with MATCH_PARENT width and height makes the sheet fill the
                // screen from the bottom.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout vlc = cwm.findViewById(R.id.vlc);
                LinearLayout mxPlayerPro = cwm.findViewById(R.id.mxPlayer);
                // This row's listener receives both the constructor's index and the tapped index,
                // and plays with the episode's first stream source.
                LinearLayout bsPlayer = cwm.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = cwm.findViewById(R.id.webCast);

                // Open the Stream Inside vlc Player
                vlc.setOnClickListener(new OptionClickListener(index, cwm, outer, streams, stream));

                // Open The Stream inside mxPlayer
                mxPlayerPro.setOnClickListener(new DialogOptionClickListener2(index, 0 , cwm, stream, streams, outer));

                // Send Stream To Cast Device
                webCast.setOnClickListener(new DialogActionClickListener2(index, 0, cwm, stream, streams, outer));

                // Open the Stream Inside easyplex Player
                bsPlayer.setOnClickListener(new StreamOptionClickListener(owner, stream, this.index, streams, index, cwm));
                cwm.show();
                cwm.getWindow().setAttributes(params);
                cwm.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(cwm, 2));
                cwm.show();
                cwm.getWindow().setAttributes((WindowManager.LayoutParams) params);
            } else {

                // Start easyplexPlayer To Playback Streamed Video
                holder.startPlayer(this.index, ((QualityOption) streams.get(index)).url, stream, stream.getStreamSources().get(0));

            }
        }
    }
}
