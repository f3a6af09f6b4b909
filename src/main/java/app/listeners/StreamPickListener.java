/*
 * Handles a tap in the stream list built for a media title. The tapped stream is cast when the
 * session captured at construction is connected. Otherwise, if the player type preference equals
 * 1, a bottom chooser opens whose four player options each receive the parent callback, the list,
 * the tapped index and the dialog. For any other value the stream's URL goes straight to
 * playStream with position 0 and the target item.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import app.ui.callbacks.DialogButtonListener;
import dialogs.DialogFactory;
import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;

import java.util.ArrayList;

/**
 * OnClickListener for stream selection
 */
public final class StreamPickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the reward handler, and through it the adapter, context and preferences.
     */
    public final CastQualityCallback parent;
    public final CastSession session;
    /**
     * Raw list read as QualityOption; its order matches the labels, so the tap index selects the
     * entry.
     */
    public final ArrayList streams;
    public final MediaTitle source;
    public final SerieItem target;

    public StreamPickListener(CastQualityCallback parent, CastSession castSession, ArrayList streams, MediaTitle source, SerieItem target) {
        this.parent = parent;
        this.session = castSession;
        this.streams = streams;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        MovieListAdapter.RewardHandler handler = parent.holder.rewardHandler;
        // The session captured when the picker was built is used, so a connection that drops later
        // only falls back if isConnected() reports it.
        CastSession session = this.session;

        if (session != null && session.isConnected()) {
            // The tapped index, not the first entry, picks the URL; e.g. index 1 casts
            // streams.get(1).url.
            MovieListAdapter.RewardHandler.castStream(handler, session, ((QualityOption) streams.get(index)).url, source);
        } else {
            // Check for preferred player
            MovieListAdapter adapter = handler.adapter;

            // Play video on preferred player
            if (adapter.prefs.get().getPlayerType() == 1) {
                final Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams lWindowParams = new android.view.WindowManager.LayoutParams();
                        DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                // Gravity, width and height are overridden on the copied parameters, which take
                // effect only when set after show().
                windows.WindowUtils.copyAttributes(dialog, lWindowParams);
                lWindowParams.gravity = 80;
                lWindowParams.width = -1;
                lWindowParams.height = -1;
                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                // Passing index keeps every player option on the stream the user picked; several
                // listeners also get a trailing 0.
                vlc.setOnClickListener(new StreamPlayerListener(parent, streams, index, source, dialog, 0));
                mx.setOnClickListener(new EpisodeActionListener(parent, streams, index, source, dialog, 0));
                webCast.setOnClickListener(new MovieActionListener(index, 0, dialog, source, streams, parent));
                easyplexPlayer.setOnClickListener(new SeasonEpisodeListener(parent, source, target, streams, index, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(lWindowParams);
                // The close button is wired between the first and second show.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogButtonListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(lWindowParams);
            } else {
                String videoUrl = ((QualityOption) streams.get(index)).url;
                // Position is fixed at 0 here, so no stored position is carried to playStream.
                MovieListAdapter.RewardHandler.playStream(handler, source, 0, target, videoUrl);
            }
        }
    }
}
