/*
 * Handles a dialog list pick in one of two ways, picked by a type code. Code 0 saves the chosen
 * aspect ratio for a SettingsActivity and updates its label. Any other code plays the chosen video
 * of the first episode in the first season of a MediaTitle for a PlaybackHelper. It copies that
 * source's header and user agent into shared AppConstants and gathers the episode and source
 * fields. It then plays through EmbedActivity, through a LinkResolver whose StreamLinkCallback
 * carries those fields, or by handing a MediaLinkFactory link straight to the player.
 */
package settings.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.player.PlaybackHelper;
import app.player.StreamLinkCallback;

import api.model.MediaLinkFactory;
import settings.AppSettings2;
import app.util2.AppConstants;
import app.model.credits.CastMember;
import seasons.EpisodeGroup;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;
import text.TextFormatter;

public final class VideoSourceClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * Per-branch payload: the list of options for code 0, the MediaTitle for the others.
     */
    public final Object object;

    public VideoSourceClickListener(int type, Object object, Object object2) {
        this.type = type;
        this.owner = object;
        this.object = object2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object object = this.object;
        Object object2 = this.owner;
        switch (type) {
            case 0 : {
                SettingsActivity activity = (SettingsActivity) object2;
                ArrayList list = (ArrayList) object;
                // which indexes the option list; the label is read back with default as fallback
                // when the text is refreshed.
                activity.prefsEditor.putString("player_aspect_ratio", (String) list.get(which)).apply();
                activity.prefs.getString("player_aspect_ratio", "default");
                activity.binding.textCurrentAspectRatio.setText(String.format(activity.getString(R.string.current_aspect_ratio),
                        activity.prefs.getString("player_aspect_ratio", "default")));
                dialogInterface.dismiss();
                break;
            }
            default : {
                PlaybackHelper helper = (PlaybackHelper) object2;
                MediaTitle media = (MediaTitle) object;
                AppSettings2 settings = helper.settingsManager;
                Context context = helper.context;
                // Only a non-null, non-empty header replaces AppConstants.playerHeader; otherwise
                // the value left by an earlier source stays.
                if (((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHeader() != null
                        && !((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHeader().isEmpty()) {
                    AppConstants.playerHeader = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHeader();
                }
                // The user agent follows the same rule, so a source without one reuses the
                // previous playerUserAgent.
                if (((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getUserAgent() != null
                        && !((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getUserAgent().isEmpty()) {
                    AppConstants.playerUserAgent = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getUserAgent();
                }
                // Every field from here on comes from seasons.get(0) and its episodes.get(0); an
                // empty season or episode list throws IndexOutOfBoundsException before any
                // playback starts.
                String seasonId = String.valueOf(((EpisodeGroup) media.getSeasons().get(0)).getId());
                Integer episodeCode = media.getSeasons().get(0).getEpisodes().get(0).getTmdbId();
                String episodeName = ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String episodeId = String.valueOf(((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String seasonNumber = String.valueOf(media.getSeasons().get(0).getSeasonNumber());
                String currentSeason = String.valueOf(media.getSeasons().get(0).getSeasonNumber());
                String currentEpisodeId = String.valueOf(((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String stillPath = ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStillPath();
                // The vote average comes as text; Float.parseFloat throws NullPointerException on
                // null and NumberFormatException on non-numeric text.
                float voteAverage = Float.parseFloat(((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                String server = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getServer();
                // A one-digit season number gets the prefix S0, others get S, and the episode
                // number is appended unpadded, so season 1 episode 5 named Pilot gives S01E5 :
                // Pilot and season 12 gives S12E5 : Pilot.
                String displayTitle = TextFormatter.concat(seasonNumber.length() < 2 ? "S0" : "S", seasonNumber, "E").append(media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber())
                        .append(" : ").append(((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName()).toString();
                String link = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getLink();
                String posterPath = media.getPosterPath();
                Integer startPosition = ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStartPosition();
                Integer endPosition = ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEndPosition();
                int hls = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHls();
                int drm = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getDrm();
                String drmUuid = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getDrmUuid();
                String drmLicenseUri = ((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getDrmLicenseUri();
                // The loop walks the whole cast list, but only the last name stays in
                // helper.castName; an empty list leaves the earlier value.
                Iterator<CastMember> iterator = media.getCasterslist().iterator();
                while (iterator.hasNext()) {
                    helper.castName = iterator.next().getName();
                }
                // getEmbed() == 1 is tested first and wins over getSupportedHosts() == 1; a source
                // with neither flag goes straight to the player.
                if (((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    context.startActivity(intent);
                } else if (((StreamSource) ((Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getSupportedHosts() == 1) {
                    // A new resolver is made for each pick, but config and token are static;
                    // config is replaced only by a non-empty resolver config, while the token is
                    // always refreshed from AppConstants.
                    helper.linkResolver = new LinkResolver(context);
                    if (settings.getSettings().getResolverConfig() != null && !settings.getSettings().getResolverConfig().isEmpty()) {
                        LinkResolver.config = settings.getSettings().getResolverConfig();
                    }
                    String resolverToken = AppConstants.resolverToken;
                    LinkResolver.token = resolverToken;
                    LinkResolver resolver = helper.linkResolver;
                    // The callback is set before resolve() so it is already in place when the
                    // resolved link comes back.
                    resolver.callback = new StreamLinkCallback(helper, media, server, displayTitle, stillPath, episodeCode, seasonNumber,
                            currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, hls, posterPath, startPosition, endPosition,
                            voteAverage, drmUuid, drmLicenseUri, drm);
                    resolver.resolve(link);
                } else {
                    // The direct path passes "1" and several nulls in fixed positions along with
                    // premium, IMDb id, backdrop and castName; the cast below needs the helper's
                    // context to be an EasyPlexMainPlayer.
                    MediaLinkFactory mediaLink = MediaLinkFactory.create(media.getId(), null, server, "1", displayTitle, link, stillPath, null,
                            episodeCode, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId,
                            media.getPremium(), hls, media.getImdbExternalId(), posterPath, startPosition, endPosition, helper.castName,
                            media.getBackdropPath(), voteAverage, drmUuid, drmLicenseUri, drm);
                    ((EasyPlexMainPlayer) context).playMedia(mediaLink);
                }
                break;
            }
        }
    }
}
