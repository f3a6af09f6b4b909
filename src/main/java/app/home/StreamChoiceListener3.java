/*
 * Handles a pick from a list of the movie's videos, where which indexes getVideos(). It first
 * copies a non-empty header into AppConstants.lastError and a non-empty user agent into
 * AppConstants.appName. Embedded videos then open EmbedActivity, and videos on supported hosts go
 * through the handler's link resolver with a ServerLoadCallback. Other videos are cast when a cast
 * session is connected, offered in a bottom player-choice dialog when stream selection mode is 1,
 * or played directly.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;

import dialogs.DialogFactory;
import app.util2.AppConstants;
import windows.WindowUtils;

import app.ui.handlers2.DialogActionListener;

import media.MediaTitle;

public final class StreamChoiceListener3 implements DialogInterface.OnClickListener {

    public final CastSessionHandler.EpisodeHolder holder;
    public final MediaTitle movie;
    /**
     * May be null; a null or disconnected session sends plain streams to local playback.
     */
    public final CastSession castSession;

    public StreamChoiceListener3(CastSessionHandler.EpisodeHolder holder, MediaTitle movie, CastSession castSession) {
        this.holder = holder;
        this.movie = movie;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CastSessionHandler.EpisodeHolder holder = this.holder;
        CastSessionHandler sessionHandler = holder.handler;
        MediaTitle movie = this.movie;

        // Globals are overwritten only with non-empty values, so a video without a header leaves
        // whatever an earlier pick stored.
        if (movie.getVideos().get(which).getHeader() != null &&
                !movie.getVideos().get(which).getHeader().isEmpty()) {
            AppConstants.lastError = movie.getVideos().get(which).getHeader();
        }

        if (movie.getVideos().get(which).getUserAgent() != null &&
                !movie.getVideos().get(which).getUserAgent().isEmpty()) {
            AppConstants.appName = movie.getVideos().get(which).getUserAgent();
        }

        // Checks run in order: embed equal to 1 wins over supported hosts equal to 1, and any
        // other values fall through to streaming the link.
        if (movie.getVideos().get(which).getEmbed() == 1) {
            // Embed stream
            Intent intent = new Intent(sessionHandler.activity, EmbedActivity.class);
            intent.putExtra("link", movie.getVideos().get(which).getLink());
            sessionHandler.activity.startActivity(intent);
            dialog.dismiss();
        } else if (movie.getVideos().get(which).getSupportedHosts() == 1) {
            // Resolve the link through the host resolver
            sessionHandler.linkResolver.callback = new ServerLoadCallback(holder, movie, movie.getVideos().get(which), which);
            // The callback is assigned before resolve starts, so the result is tied to this video
            // and its index.
            sessionHandler.linkResolver.resolve(movie.getVideos().get(which).getLink());
        } else {
            // Play streaming link
            String link = movie.getVideos().get(which).getLink();

            // A connected cast session takes priority over the player-selection setting.
            if (castSession != null && castSession.isConnected()) {
                // Cast to Chromecast
                holder.castStream(movie, castSession, link);
                dialog.dismiss();
                // Returns early because the dialog has just been dismissed, skipping the dismiss
                // at the end.
                return;
            }

            // Mode 1 lets the user pick a player; any other value plays the link at once.
            if (sessionHandler.preferences.loadConfig().getStreamSelectionMode() == 1) {
                // Open player choice dialog
                Dialog dialogPlayer = new Dialog(sessionHandler.activity);
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                        // Configures the dialog with the bottom stream layout and sets its window
                        // background to a ColorDrawable of color 0.
                        DialogFactory.configureDialog(dialogPlayer, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                // gravity and size are changed after applyLayoutParams, and they only reach the
                // window through the setAttributes calls after show.
                WindowUtils.applyLayoutParams(dialogPlayer, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;

                LinearLayout vlcPlayer = dialogPlayer.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialogPlayer.findViewById(R.id.mxPlayer);
                LinearLayout easyPlexPlayer = dialogPlayer.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialogPlayer.findViewById(R.id.webCast);

                // All four buttons receive the same holder, movie, index and dialog, so whichever
                // is tapped acts on the same video.
                vlcPlayer.setOnClickListener(
                        new StreamingItemClickListener(holder, movie, which, dialogPlayer)
                );

                mxPlayer.setOnClickListener(
                        new ItemDetailClickListener(holder, movie, which, dialogPlayer)
                );

                webCast.setOnClickListener(
                        new StreamLinkCallback(holder, movie, which, dialogPlayer)
                );

                easyPlexPlayer.setOnClickListener(
                        new DialogActionListener(holder, movie, which, dialogPlayer, 2)
                );

                dialogPlayer.show();
                dialogPlayer.getWindow().setAttributes(params);

                View closeBtn =
                        dialogPlayer.findViewById(R.id.bt_close);
                closeBtn.setOnClickListener(
                        new StreamDialogCloseListener(dialogPlayer, 0)
                );

                dialogPlayer.show();
                dialogPlayer.getWindow().setAttributes(params);
            } else {
                // Play directly
                holder.playStream(which, link, movie);
            }
        }
        // Reached for the embed, resolver, player-dialog and direct-play paths; only the cast path
        // returns before it.
        dialog.dismiss();
    }
}
