/*
 * Receives what a LinkResolver found for a title's direct-link source and starts playback in the
 * player activity. It carries the values PlaybackHelper.startPlayback gathered for the first
 * episode and source. With splitAudio set, it shows a quality dialog whose choice
 * QualityPickListener3 plays; otherwise it plays the first option's URL at once. Both paths end in
 * MediaLinkFactory.newInstance with the same argument layout and read adapter.serverUrl only then.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import media.MediaTitle;
import resolver.LinkResolver;

public final class VideoLinkCallback implements LinkResolver.QualityCallback {
    public final PlaybackHelper adapter;
    public final MediaTitle item;
    public final String url;
    public final String subtitle;
    public final String title;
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
     * As PlaybackHelper fills them, the parameters hold in order: the source label, the episode
     * heading, the episode title, the TMDB id, the season name, the episode id, the season number,
     * the episode name, the season name, the episode id, the size, the poster path, the runtime,
     * the vote count, the rating, the format, the server and the priority.
     */
    public VideoLinkCallback(PlaybackHelper adapter, MediaTitle item,
                      String url, String subtitle,
                      String title, Integer sizeBytes,
                      String language, String bitrateText,
                      String regionCode, String formatName,
                      String noteText, String tagTxt,
                      int rank, String extraText,
                      Integer width, Integer height,
                      float ratingValue, String streamHost,
                      String streamPath, int streamFlags) {
        this.adapter = adapter;
        this.item = item;
        this.url = url;
        this.subtitle = subtitle;
        this.title = title;
        this.sizeBytes = sizeBytes;
        this.language = language;
        this.bitrateText = bitrateText;
        this.regionCode = regionCode;
        this.formatName = formatName;
        this.noteText = noteText;
        this.tagText = tagTxt;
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
    public final void onFailure() {
        // A failure only shows a short toast; nothing plays.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean splitAudio) {
        PlaybackHelper adapter = VideoLinkCallback.this.adapter;
        Context context = adapter.context;
        String tagText = VideoLinkCallback.this.tagText;
        String regionCode = VideoLinkCallback.this.regionCode;
        String bitrateText = VideoLinkCallback.this.bitrateText;
        QualityPickListener3 listener;
        Integer sizeBytes = VideoLinkCallback.this.sizeBytes;
        if (splitAudio) {
            // The null check covers only the dialog path; without splitAudio a null list throws at
            // get(0) instead.
            if (qualities == null) {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            } else {
                // Labels are filled in list order, so the clicked row index QualityPickListener3
                // receives is also the option's position in qualities.
                CharSequence[] qualityTitles = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityTitles[i] = qualities.get(i).label;
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(context.getString(R.string.select_qualities));
                dialogBuilder.setCancelable(true);
                // subtitle and title go into each other's parameter positions;
                // QualityPickListener3.onClick swaps them back into the slots used below.
                listener = new QualityPickListener3(this,
                        VideoLinkCallback.this.item,
                        url,
                        subtitle,
                        qualities,
                        title,
                        sizeBytes,
                        language,
                        bitrateText,
                        regionCode,
                        formatName,
                        noteText,
                        tagText,
                        rank,
                        extraText,
                        width,
                        height,
                        ratingValue,
                        streamHost,
                        streamPath,
                        streamFlags);
                dialogBuilder.setItems(qualityTitles, listener);
                dialogBuilder.show();
            }
        } else {
            // The adapter's context must be the EasyPlexMainPlayer activity, or this cast throws.
            PlaybackHelper adapter2 = VideoLinkCallback.this.adapter;
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter2.context;
            // Same layout as PlaybackHelper's plain-link branch, except the first resolved
            // option's URL takes the slot where that branch puts the source's raw link.
            MediaLinkFactory mLinkFactory = MediaLinkFactory.newInstance(
                    item.getId(),
                    null,
                    url,
                    "1",
                    subtitle,
                    qualities.get(0).url,
                    title,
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
                    adapter2.serverUrl,
                    item.getImdbExternalId(),
                    ratingValue,
                    streamHost,
                    streamPath,
                    streamFlags
            );
            player.startPlayback(mLinkFactory);
        }
    }
}
