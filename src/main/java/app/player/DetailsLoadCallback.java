/*
 * Starts playback for a title once its details load, always using the first listed season, its
 * first episode and that episode's first video source. It derives labels and identifiers from
 * those and records the last genre name on the adapter. It then takes one of three paths: an embed
 * link opens EmbedActivity, and a link needing host resolution goes through LinkResolver with a
 * SourceCallback that finishes the job. Any other link is wrapped in a MediaLinkFactory and handed
 * to the player activity.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;

import api.model.MediaLinkFactory;
import app.model.credits.CastMember;
import genres.Genre;
import settings.AppSettings2;
import app.util2.AppConstants;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import player.PlayerController;
import seasons.EpisodeGroup;

/**
 * Single-shot observer for a details load. Only onNext() acts; onComplete(), onSubscribe() and onError() are empty, so a
 * failed load shows nothing to the user.
 */
public final class DetailsLoadCallback implements io.reactivex.rxjava3.core.Observer {
    /**
     * Row holder whose adapter supplies the context, the settings and the shared resolver and
     * selection fields. SourceCallback and QualityClickListener reach the adapter through this
     * field.
     */
    public final PlayerMoviesAdapter.MovieViewHolder owner;
    public final MediaTitle movie;

    public DetailsLoadCallback(PlayerMoviesAdapter.MovieViewHolder holder, MediaTitle movie) {
        this.owner = holder;
        this.movie = movie;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public final void onNext(Object obj) {
        // The emitted value is ignored, and every field comes from the title given to the
        // constructor. An empty season, episode or video list throws IndexOutOfBoundsException
        // here or in the lines below.
        MediaTitle movie = this.movie;
        String seasonId = String.valueOf(((EpisodeGroup) movie.getSeasons().get(0)).getId());
        Integer episodeKey = movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId();
        String episodeName = ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getName();
        String episodeId = String.valueOf(((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getId());
        String seasonNumber = String.valueOf(movie.getSeasons().get(0).getSeasonNumber());
        String seasonLabel = String.valueOf(movie.getSeasons().get(0).getSeasonNumber());
        String episodeIdLabel = String.valueOf(((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getId());
        String stillPath = ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getStillPath();
        String server = ((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getServer();
        // A one-digit season number gets a leading zero, but the episode number gets none. Season
        // 3, episode 5, named Pilot gives "S03E5 : Pilot", and season 12 gives "S12E5 : Pilot".
        String episodeTitle = new StringBuilder(seasonNumber.length() < 2 ? "S0" : "S").append(seasonNumber).append("E").append(movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ")
                .append(((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getName()).toString();
        String link = ((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getLink();
        PlayerMoviesAdapter adapter = this.owner.adapter;
        AppSettings2 appSettings = adapter.settings;
        Context context = adapter.context;
        // The adapter's context must be the main player activity, or this cast throws
        // ClassCastException.
        String subtitleSource = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleSource();
        Integer hasRecap = ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getHasRecap();
        Integer skipRecapStartIn = ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getSkipRecapStartIn();
        int hls = ((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getHls();
        // The vote average is stored as a string. A null or non-numeric value throws here, before
        // any branch runs.
        float voteAverage = Float.parseFloat(((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
        int drm = ((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getDrm();
        String drmUuid = ((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getDrmUuid();
        String drmLicenceUri = ((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getDrmLicenceUri();
        // Leaves searchQuery holding the last genre's name. With no genres it keeps its previous
        // value.
        for (Genre genre : movie.getGenres()) {
            adapter.searchQuery = genre.getName();
        }
        // Embed is checked first, so a source flagged both embed and supported-host opens the
        // embed screen.
        if (((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getEmbed() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
            return;
        }
        if (((StreamSource) ((Episode) ((EpisodeGroup) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getSupportedHosts() == 1) {
            adapter.imageLoader = new resolver.LinkResolver(context);
            // The static resolver key is replaced only by a non-empty configured key; otherwise
            // the previous key stays.
            if (appSettings.loadConfig().getResolverKey() != null && !appSettings.loadConfig().getResolverKey().isEmpty()) {
                resolver.LinkResolver.resolverKey = appSettings.loadConfig().getResolverKey();
            }
            resolver.LinkResolver.baseUrl = AppConstants.panelApiUrl;
            resolver.LinkResolver imageLoader = adapter.imageLoader;
            // The values go positionally into SourceCallback, and many of them share a type, so
            // their order must stay in step with its constructor.
            imageLoader.callback = new SourceCallback(this, server, episodeTitle, stillPath, episodeKey, seasonNumber, episodeIdLabel, seasonId, episodeName, seasonLabel, episodeId, hls, subtitleSource, hasRecap, skipRecapStartIn, voteAverage, drmUuid, drmLicenceUri, drm);
            // Any playback on this path is started from SourceCallback, not from this method.
            imageLoader.resolve(link);
            return;
        }
        // Plain links are played directly with the type "anime", and the selection is also stored
        // on the adapter.
        MediaLinkFactory mediaLinkFactory = adapter.selected = MediaLinkFactory.newInstance(
                movie.getId(), null, server, "anime", episodeTitle, link, stillPath, null,
                episodeKey, seasonNumber, episodeIdLabel, seasonId, episodeName, seasonLabel, null, episodeId,
                movie.getPremium(), hls, null, subtitleSource, hasRecap, skipRecapStartIn, adapter.searchQuery,
                movie.getName(), voteAverage, drmUuid, drmLicenceUri, drm
        );
        ((EasyPlexMainPlayer) context).startPlayback(mediaLinkFactory);
    }

    @Override
    public final void onError(Throwable th) {
    }
}
