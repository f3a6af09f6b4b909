/*
 * Handles the pick of one video source for an episode from a list dialog. The tapped index selects
 * a video from the first episode of the source group. Its header and user agent are stored in
 * shared AppConstants fields. The video is then opened in an embed activity, passed to the link
 * resolver with QualitiesCallback, or played directly through cast, the in-app player or a bottom
 * chooser dialog. The VideoAdController, reached through the dialog holder, supplies the activity
 * and settings and keeps the selected url.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;

import castsession.CastSessionProvider;
import app.ui.listeners.DialogDismissListener;
import dialogs.DialogFactory;
import app.ui.handlers2.DialogOptionClickHandler;
import app.ui.handlers2.DialogOptionClickListener;
import app.ui.handlers2.StreamClickListener;
import model2.MediaItem;
import resolver.LinkResolver;
import responses.SerieResponse;
import app.util2.AppConstants;
import windows.WindowUtils;

public final class SourceDialogClickListener implements DialogInterface.OnClickListener {

    public final SourceDialogHolder parent;
    public final SerieResponse sourceGroup;
    public final MediaItem episode;

    public SourceDialogClickListener(SourceDialogHolder sourceDialogHolder, SerieResponse seasonSource, MediaItem episode) {
        this.parent = sourceDialogHolder;
        this.sourceGroup = seasonSource;
        this.episode = episode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int which) {
        //Send  url to play
        VideoAdController.VideoAdListener outerClass = this.parent.holder;
        VideoAdController videoAdController = outerClass.getOuter();

        // A non-null, non-empty header replaces AppConstants.streamHeader. A missing or empty one
        // leaves the previous value unchanged.
        if (this.sourceGroup.getEpisodes().get(0)
                .getVideos().get(which).getHeader() != null && !this.sourceGroup.getEpisodes().get(0)
                .getVideos().get(which).getHeader().isEmpty()) {

            AppConstants.streamHeader = this.sourceGroup.getEpisodes().get(0)
                    .getVideos().get(which).getHeader();
        }

        // The user agent follows the same rule: only a non-empty value replaces
        // AppConstants.streamUserAgent.
        if (this.sourceGroup.getEpisodes().get(0)
                .getVideos().get(which).getUserAgent() != null && !this.sourceGroup.getEpisodes().get(0)
                .getVideos().get(which).getUserAgent().isEmpty()) {

            AppConstants.streamUserAgent = this.sourceGroup.getEpisodes().get(0)
                    .getVideos().get(which).getUserAgent();
        }


        // selectedUrl is taken from the episode's own link, not from the chosen video.
        videoAdController.selectedUrl = episode.getLink();

        // Order matters: embed == 1 is checked before supported hosts. An embedded video therefore
        // opens in EmbedActivity with its link even when its host is supported.
        if (this.sourceGroup.getEpisodes().get(0)
                .getVideos().get(which).getEmbed() == 1) {
            Intent intent = new Intent(videoAdController.activity, EmbedActivity.class);
            intent.putExtra("link", this.sourceGroup.getEpisodes().get(0)
                    .getVideos().get(which).getLink());
            videoAdController.activity.startActivity(intent);


        } else if (this.sourceGroup.getEpisodes().get(0)
                .getVideos().get(which).getSupportedHosts() == 1) {

            // Supported-host videos go through the resolver. QualitiesCallback then either shows
            // the qualities or plays the first result.
            LinkResolver linkResolver = new LinkResolver(videoAdController.activity);
            linkResolver.callback = new QualitiesCallback(outerClass, episode);

            linkResolver.find(this.sourceGroup.getEpisodes().get(0)
                    .getVideos().get(which).getLink());

        } else {
            // Other videos are played as they are. A connected cast session takes the link first;
            // otherwise the external player setting chooses between the in-app player and the
            // chooser.
            Session castSession = CastSessionProvider.getCurrentSession(videoAdController.activity);
            if (castSession != null && castSession.isConnected()) {
                VideoAdController.VideoAdListener.startCasting(outerClass, episode,
                        this.sourceGroup.getEpisodes().get(0)
                                .getVideos().get(which).getLink());
            } else {

                if (videoAdController.preferences.getSettings().getExternalPlayerChooser() != 1) {
                    VideoAdController.VideoAdListener.startPlayback(outerClass, episode,
                            this.sourceGroup.getEpisodes().get(0)
                                    .getVideos().get(which).getLink());
                } else {

                    final Dialog dialog = new Dialog(videoAdController.activity);
                    final WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                            DialogFactory.prepareDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyAttributes(dialog, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout vlc2 = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout vlc3 = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout vlc4 = dialog.findViewById(R.id.webCast);

                    // Each option listener receives which and sourceGroup, so it can look up the
                    // same video that was tapped, along with the episode, the dialog and the
                    // holder.
                    vlc.setOnClickListener(new DialogOptionClickListener(which, dialog, sourceGroup, episode, parent));
                    vlc2.setOnClickListener(new DialogOptionClickHandler(which, dialog, sourceGroup, episode, parent));
                    vlc4.setOnClickListener(new VlcOptionListener(parent, sourceGroup, which, episode, dialog, 0));
                    vlc3.setOnClickListener(new StreamClickListener(which, dialog, sourceGroup, episode, parent));

                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }

            }
        }
    }
}
