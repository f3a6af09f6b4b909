/*
 * Plays the stream the user picks from a dialog list of an episode's streams, where `which`
 * indexes episode.getStreams(). Before choosing a route it writes the stream's referer and user
 * agent into static AppConstants fields, so any later reader sees the latest pick. The routes are
 * tried in order: embedded streams open EmbedActivity, and direct streams go through a
 * LinkResolver whose callback carries on with playback. All other streams are cast to a connected
 * session or played locally through the StreamOptions methods.
 */
package app.dralavan.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.ui.player.activities.EmbedActivity;

import settings.AppSettings2;
import app.util2.AppConstants;
import resolver.LinkResolver;
import model2.Episode;

public final class CastStreamClickListener implements DialogInterface.OnClickListener {
    public final StreamController.StreamOptions options;
    public final Episode episode;
    public final CastSession castSession;
    /**
     * Position handed to the StreamOptions playback methods; it is separate from `which`, which
     * only selects the stream.
     */
    public final int index;

    public CastStreamClickListener(StreamController.StreamOptions streamOptions, Episode episode, CastSession castSession, int index) {
        this.options = streamOptions;
        this.episode = episode;
        this.castSession = castSession;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final StreamController.StreamOptions options = this.options;
        final StreamController streamController = options.fragment;
        final AppSettings2 settings = streamController.settings;
        final Context context = streamController.context;
        final Episode episode = this.episode;

        // A stream's referer and user agent go into shared static fields only when they are
        // non-empty. Otherwise the fields are reset so no earlier stream's values remain.
        if (episode.getStreams().get(which).getReferer() != null &&
                !episode.getStreams().get(which).getReferer().isEmpty()) {
            AppConstants.referer = episode.getStreams().get(which).getReferer();
        } else {
            AppConstants.referer = "";
        }

        if (episode.getStreams().get(which).getUserAgent() != null &&
                !episode.getStreams().get(which).getUserAgent().isEmpty()) {
            AppConstants.userAgent = episode.getStreams().get(which).getUserAgent();
        } else {
            AppConstants.userAgent = AppConstants.defaultUserAgent;
        }

        // The embed check comes before the direct check, so a stream with both flags set to 1
        // opens EmbedActivity and is never resolved.
        if (episode.getStreams().get(which).getEmbed() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", episode.getStreams().get(which).getLink());
            context.startActivity(intent);
            return;
        }

        if (episode.getStreams().get(which).getDirect() == 1) {
            // Direct link: resolve it before playing
            streamController.linkResolver = new LinkResolver(context);
            if (settings.getPreferences().getRewardedAdUnit() != null &&
                    !settings.getPreferences().getRewardedAdUnit().isEmpty()) {
                // The static ad unit is overwritten only when the preference is non-empty; a null
                // or empty preference leaves whatever an earlier call set.
                LinkResolver.adRequest = settings.getPreferences().getRewardedAdUnit();
            }
            // The resolver's static user agent is always reset to the default, not to the stream's
            // own value stored in AppConstants.userAgent above.
            LinkResolver.userAgent = AppConstants.defaultUserAgent;
            streamController.linkResolver.callback = new EpisodeQualityCallback(options, episode, episode.getStreams().get(which), which);
            streamController.linkResolver.resolve(episode.getStreams().get(which).getLink());
            return;
        }

        // Casting is used only when a session exists and its isConnected() check passes. Otherwise playback
        // is local.
        if (this.castSession != null && this.castSession.isConnected()) {
            options.castStream(episode, this.castSession, episode.getStreams().get(which).getLink());
        } else {
            // A player choice of 1 selects playInPlayer; any other value, including 0, uses
            // playEpisode, which also receives the stream object.
            int playerChoice = settings.getPreferences().getPlayerChoice();
            int position = this.index;

            if (playerChoice == 1) {
                options.playInPlayer(episode, position, episode.getStreams().get(which).getLink());
            } else {
                options.playEpisode(position, episode.getStreams().get(which).getLink(), episode, episode.getStreams().get(which));
            }
        }
    }
}
