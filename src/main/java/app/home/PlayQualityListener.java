/*
 * Starts the app's player for the quality picked in a dialog, for a queued anime episode. The
 * constructor captures the episode values. onClick reads the picked QualityOption's url and takes
 * the DRM values from the title's first video. It then builds the media link with MediaLinkFactory
 * and starts EasyPlexMainPlayer with the link and the title as extras.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import model2.StreamSource;
import model2.Episode;
import api.model.MediaLinkFactory;
import media.MediaTitle;
import app.util4.QualityOption;
import seasons.EpisodeGroup;

public final class PlayQualityListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ StreamPlayer.QueueHolder.QueueItemHolder holder;
    public final /* synthetic */ MediaTitle media;

    public final String backdropPath;

    public final String episodeTitle;

    public final /* synthetic */ ArrayList qualities;

    public final String stillPath;

    public final Integer seasonId;

    public final String seasonNumber;

    public final String tvSeasonId;

    public final String episodeId;

    public final String episodeName;

    public final String hls;

    public final String currentSeasonId;

    public final int hasRecap;

    public final String posterPath;

    public final Integer introStart;

    public final Integer introEnd;

    public final float voteAverage;

    /**
     * Parameters are positional and mostly Strings, so their order must match the fields; a swap
     * compiles but builds a wrong link.
     */
    public /* synthetic */ PlayQualityListener(StreamPlayer.QueueHolder.QueueItemHolder queueItemHolder, MediaTitle media2, String str, String str2, ArrayList qualities, String str3, Integer seasonId, String str4, String str5, String str6, String str7, String str8, String str9, int hasRecap, String str10, Integer introStart, Integer num, float voteAverage) {
        this.holder = queueItemHolder;
        this.media = media2;
        this.backdropPath = str;
        this.episodeTitle = str2;
                this.qualities = qualities;
        this.stillPath = str3;
        this.seasonId = seasonId;
                this.seasonNumber = str4;
                this.tvSeasonId = str5;
                this.episodeId = str6;
                this.episodeName = str7;
                this.hls = str8;
                this.currentSeasonId = str9;
                this.hasRecap = hasRecap;
                this.posterPath = str10;
                this.introStart = introStart;
                this.introEnd = num;
        this.voteAverage = voteAverage;
    }

    @Override
    public final /* synthetic */ void onClick(DialogInterface dialogInterface, int i) {
        StreamPlayer streamPlayer = this.holder.this$1.streamPlayer;
        MediaTitle mediaTitle = this.media;
        String id = mediaTitle.getId();
        // i is the dialog position, which indexes qualities in the same order the labels were
        // listed.
        String qualityOption = ((QualityOption) this.qualities.get(i)).url;
        Integer premium = mediaTitle.getPremium();
        // Unboxing to int means introStart and introEnd must both be non-null here, or a
        // NullPointerException is thrown.
        int start = this.introStart;
        int end = this.introEnd;
        String title = streamPlayer.showTitle;
        String name = mediaTitle.getName();
        // DRM values come from the first video of the first episode of the first season, not from
        // the picked quality, so each of those lists must be non-empty.
        String drmUuid = mediaTitle.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmUuid();
        String drmLicenseUri = mediaTitle.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmLicenseUri();
        int drm = mediaTitle.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrm();

        // The recap start argument is null here, and the type is "anime".
        streamPlayer.mediaLink = MediaLinkFactory.create(id, null, this.backdropPath, "anime", this.episodeTitle, qualityOption, this.stillPath, null, this.seasonId, this.seasonNumber, this.tvSeasonId, this.episodeId, this.episodeName, this.hls, null, this.currentSeasonId, premium, this.hasRecap, null, this.posterPath, start, end, title, name, this.voteAverage, drmUuid, drmLicenseUri, drm);
        Intent intent = new Intent(streamPlayer.activity, EasyPlexMainPlayer.class);
        // The link is kept on streamPlayer before the intent goes out.
        intent.putExtra("easyplex_media_key", streamPlayer.mediaLink);
        intent.putExtra("movie", mediaTitle);
        streamPlayer.activity.startActivity(intent);

    }
}
