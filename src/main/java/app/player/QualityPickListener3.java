/*
 * Plays the quality picked in the dialog VideoLinkCallback shows. On a click it builds a
 * MediaLinkFactory from the stored values plus the chosen option's URL and hands it to the player
 * activity. Everything is fixed at construction except which, the clicked row, and
 * adapter.serverUrl, which is read at click time rather than stored.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import media.MediaTitle;

public final class QualityPickListener3 implements DialogInterface.OnClickListener {
    public final VideoLinkCallback owner;
    public final MediaTitle item;
    public final String playUrl;
    public final String title;
    /**
     * Holds QualityOption elements, cast on click; its order is the order of the dialog rows.
     */
    public final ArrayList qualities;
    public final String subtitle;
    public final Integer sizeBytes;
    public final String language;
    public final String bitrateText;
    public final String regionCode;
    public final String formatName;
    public final String noteText;
    public final String tagText;
    public final int rank;
    public final String extraText;
    public final Integer width;
    public final Integer height;
    public final float ratingValue;
    public final String streamHost;
    public final String streamPath;
    public final int streamFlags;

    /**
     * VideoLinkCallback passes its subtitle in the title position and its title in the subtitle
     * position. onClick places them back, so the factory receives the same values in the same
     * slots as on VideoLinkCallback's own path.
     */
    public QualityPickListener3(VideoLinkCallback owner, MediaTitle item,
                         String playUrl, String title,
                         ArrayList qualities, String subtitle,
                         Integer sizeBytes, String language,
                         String bitrateText, String regionCode,
                         String formatName, String noteText,
                         String tagText, int rank, String extraText,
                         Integer width, Integer height, float ratingValue,
                         String streamHost, String streamPath, int streamFlags) {
        this.owner = owner;
        this.item = item;
        this.playUrl = playUrl;
        this.title = title;
        this.qualities = qualities;
        this.subtitle = subtitle;
        this.sizeBytes = sizeBytes;
        this.language = language;
        this.bitrateText = bitrateText;
        this.regionCode = regionCode;
        this.formatName = formatName;
        this.noteText = noteText;
        this.tagText = tagText;
        this.rank = rank;
        this.extraText = extraText;
        this.width = width;
        this.height = height;
        this.ratingValue = ratingValue;
        this.streamHost = streamHost;
        this.streamPath = streamPath;
        this.streamFlags = streamFlags;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaybackHelper adapter = owner.adapter;
        // The adapter's context must be the EasyPlexMainPlayer activity, or this cast throws.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
        // The argument layout matches VideoLinkCallback's direct call, with the clicked option's
        // url in place of the first option's; a which past the end of qualities throws.
        MediaLinkFactory mLinkFactory = MediaLinkFactory.newInstance(
                item.getId(),
                null,
                playUrl,
                "1",
                title,
                ((QualityOption) qualities.get(which)).url,
                subtitle,
                null,
                sizeBytes,
                language,
                bitrateText,
                regionCode,
                formatName,
                noteText,
                null,
                tagText,
                item.getPremium(),
                rank,
                item.getType(),
                extraText,
                width,
                height,
                adapter.serverUrl,
                item.getImdbExternalId(),
                ratingValue,
                streamHost,
                streamPath,
                streamFlags
        );
        player.startPlayback(mLinkFactory);
    }
}
