/*
 * Handles the choice of one quality from streams, a list of QualityOption entries, where which
 * indexes streams and index is forwarded from the constructor. A connected cast session casts the
 * chosen URL. Otherwise, stream selection mode 1 opens a bottom player-choice dialog whose VLC,
 * MX, EasyPlex and web-cast buttons all receive which. Any other mode plays the chosen URL and
 * label directly through EpisodeHolder.playQuality.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import app.download.DialogDismissListener;
import dialogs.DialogFactory;
import windows.WindowUtils;

import cast.CastSessionProvider;

import media.MediaTitle;

import app.stream2.MediaSource;

import app.util4.QualityOption;

import java.util.ArrayList;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final ServerLoadCallback fragment;
    public final MediaTitle movie;
    /**
     * Raw list whose entries are cast to QualityOption when read; another element type throws at
     * the cast.
     */
    public final ArrayList streams;
    public final MediaSource castHelper;
    public final int index;

    public StreamDialogClickListener(ServerLoadCallback fragment, MediaTitle movie, ArrayList streams, MediaSource castManager, int index) {
        this.fragment = fragment;
        this.movie = movie;
        this.streams = streams;
        this.castHelper = castManager;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ServerLoadCallback fragment = this.fragment;
        CastSessionHandler.EpisodeHolder holder = fragment.owner;
        CastSessionHandler sessionHandler = holder.handler;

        // The session is fetched at click time, so a cast connection made after the list opened is
        // still used.
        CastSession castSession = CastSessionProvider.getSession(sessionHandler.activity);
        MediaTitle movie = this.movie;
        ArrayList streams = this.streams;

        // Casting bypasses the player-selection setting and returns before any dialog is built.
        if (castSession != null && castSession.isConnected()) {
            String title = ((QualityOption) streams.get(which)).url;
            holder.castStream(movie, castSession, title);
            return;
        }

        boolean externalPlayer = sessionHandler.preferences.loadConfig().getStreamSelectionMode() == 1;
        int index = this.index;

        if (externalPlayer) {
            Dialog playerDialog = new Dialog(sessionHandler.activity);
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                    // Configures the dialog with the bottom stream layout and gives its window a
                    // ColorDrawable of color 0 as background.
                    DialogFactory.configureDialog(playerDialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));

            WindowUtils.applyLayoutParams(playerDialog, layoutParams);

            // These values are changed after applyLayoutParams and only take effect through
            // setAttributes after show.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;

            LinearLayout vlcBtn = playerDialog.findViewById(R.id.vlc);
            LinearLayout mxBtn = playerDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlexBtn = playerDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastBtn = playerDialog.findViewById(R.id.webCast);

            // Every player listener gets which, so each acts on the same chosen quality; MX and
            // EasyPlex also receive index.
            vlcBtn.setOnClickListener(new VlcPlayerListener(fragment, streams, which, movie, castHelper, playerDialog));
            mxBtn.setOnClickListener(new MxPlayerListener(which, index, playerDialog, streams, movie, fragment));
            easyPlexBtn.setOnClickListener(new EasyPlexPlayerListener(which, index, playerDialog, streams, movie, fragment));
            webCastBtn.setOnClickListener(new ActionClickListener(fragment, streams, which, movie, playerDialog, 2));

            playerDialog.show();
            playerDialog.getWindow().setAttributes(layoutParams);

            View closeBtn = playerDialog.findViewById(R.id.bt_close);
            closeBtn.setOnClickListener(new DialogDismissListener(playerDialog, 4));

            playerDialog.show();
            playerDialog.getWindow().setAttributes(layoutParams);
            // Keeps the direct-play path from also running when the choice dialog is shown.
            return;
        }

        // Both reads take the same entry. With streams [720p, 1080p] and which 1, the 1080p
        // option's url and label are passed on.
        QualityOption quality1 = (QualityOption) streams.get(which);
        QualityOption quality2 = (QualityOption) streams.get(which);
        CastSessionHandler.EpisodeHolder.playQuality(holder, movie, quality1.url, quality2.label, index);
    }
}
