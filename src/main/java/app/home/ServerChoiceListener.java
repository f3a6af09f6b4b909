/*
 * Handles a choice in a server list built from the title's videos, where the clicked index selects
 * the video. Before playing, it copies the video's referrer and user agent into global
 * AppConstants fields, which stay set for later requests.
 */
package app.home;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import app.util2.AppConstants;
import app.util2.AppUtils;
import media.MediaTitle;

public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    public final CastSessionHandler.EpisodeHolder owner;
    public final MediaTitle movie;
    public final CastSession castSession;

    public ServerChoiceListener(CastSessionHandler.EpisodeHolder owner, MediaTitle movie, CastSession castSession) {
        this.owner = owner;
        this.movie = movie;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CastSessionHandler handler = owner.handler;
        // Null or empty values leave whatever referrer was set before, so a previous server's
        // value can carry over.
        if (movie.getVideos().get(which).getReferrer() != null && !movie.getVideos().get(which).getReferrer().isEmpty()) {
            AppConstants.referrer = movie.getVideos().get(which).getReferrer();
        }
        if (movie.getVideos().get(which).getUserAgent() != null && !movie.getVideos().get(which).getUserAgent().isEmpty()) {
            AppConstants.userAgent = movie.getVideos().get(which).getUserAgent();
        }
        // Type 1 is checked first, so such videos go to playEmbedLink even when a cast session is
        // connected.
        if (movie.getVideos().get(which).getType() == 1) {
            owner.playEmbedLink(movie.getVideos().get(which).getLink());
        } else if (castSession != null && castSession.isConnected()) {
            owner.castMedia(movie, movie.getVideos().get(which).getLink());
        } else if (handler.settings.get().playerType() == 1) {
            owner.openPlayerChooser(movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which).getName(), movie.getVideos().get(which));
        } else {
            AppUtils.playSource(handler.context, movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which));
        }
    }
}
