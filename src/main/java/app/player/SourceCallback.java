/*
 * Finishes the host-resolution path started by DetailsLoadCallback, carrying the episode and
 * source values captured there. It reaches the row holder through parentCallback. It ends in
 * playback through the main player activity, either directly or through QualityClickListener when
 * the user must choose.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import media.MediaTitle;

/**
 * Receives the outcome of resolving a stream link: onFailure() reports failure with a toast, and onQualities()
 * either offers a choice of sources or plays the first one.
 */
public final class SourceCallback implements resolver.LinkResolver.QualityCallback {
    /**
     * Supplies the title and the row holder, and through the holder the adapter and its context.
     */
    public final DetailsLoadCallback parentCallback;
    public final String mediaTitle;
    public final String mediaUrl;
    public final String mediaType;
    public final Integer mediaId;
    public final String posterUrl;
    public final String seasonNumber;
    public final String episodeTitle;
    public final String referer;
    public final String subtitleUrl;
    public final String quality;
    public final int startPosition;
    public final String server;
    public final Integer endPosition;
    public final Integer rating;
    public final float score;
    public final String category;
    public final String year;
    public final int flags;

    public SourceCallback(DetailsLoadCallback callback, String mediaTitle, String mediaUrl, String mediaType, Integer mediaId, String posterUrl, String seasonNumber, String episodeTitle, String referer, String subtitleUrl, String quality, int startPosition, String server, Integer endPosition, Integer rating, float score, String category, String year, int flags) {
        this.parentCallback = callback;
        this.mediaTitle = mediaTitle;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.posterUrl = posterUrl;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.referer = referer;
        this.subtitleUrl = subtitleUrl;
        this.quality = quality;
        this.startPosition = startPosition;
        this.server = server;
        this.endPosition = endPosition;
        this.rating = rating;
        this.score = score;
        this.category = category;
        this.year = year;
        this.flags = flags;
    }

    @Override
    public final void onFailure() {
        // A failed resolution only shows a short toast; no state is changed.
        Context context = this.parentCallback.owner.adapter.context;
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<app.util4.QualityOption> options, boolean isEmbed) {
        DetailsLoadCallback callback = this.parentCallback;
        MediaTitle media = callback.movie;
        PlayerMoviesAdapter.MovieViewHolder holder = callback.owner;
        String streamUrl = this.quality;
        String subtitle = this.episodeTitle;
        // When isEmbed is true, the user chooses from the options. When it is false, the first
        // option plays without asking.
        if (isEmbed) {
            // A null list shows a short "NULL" toast, and nothing plays.
            if (options != null) {
                CharSequence[] items = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    // The dialog items are the option labels in list order, so
                    // QualityClickListener can map a clicked index back to the same list.
                    items[i] = options.get(i).label;
                }
                Context context = holder.adapter.context;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                dialogBuilder.setCancelable(true);
                MediaTitle movieObject = callback.movie;
                // The arguments are positional, so their order must stay in step with
                // QualityClickListener's constructor.
                dialogBuilder.setItems(items, new QualityClickListener(this, movieObject, this.mediaTitle, this.mediaUrl, options, this.mediaType, this.mediaId, this.posterUrl, this.seasonNumber, subtitle, this.referer, this.subtitleUrl, streamUrl, this.startPosition, this.server, this.endPosition, this.rating, this.score, this.category, this.year, this.flags));
                dialogBuilder.show();
            } else {
                Context context = holder.adapter.context;
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            PlayerMoviesAdapter adapter = holder.adapter;
            String id = media.getId();
            // A null or empty list throws here when isEmbed is false.
            String title = options.get(0).url;
            Integer premium = media.getPremium();
            // Unboxing endPosition and rating throws NullPointerException if either is null.
            int subtitleFlags = this.endPosition;
            int downloadFlag = this.rating;
            String searchQuery = adapter.searchQuery;
            String name = media.getName();
            String year = this.year;
            int flags = this.flags;
            // The type is fixed as "anime". The selection is stored on the adapter and then
            // started from there.
            adapter.selected = MediaLinkFactory.newInstance(id, null, this.mediaTitle, "anime", this.mediaUrl, title, this.mediaType, null, this.mediaId, this.posterUrl, this.seasonNumber, subtitle, this.referer, this.subtitleUrl, null, streamUrl, premium, this.startPosition, null, this.server, subtitleFlags, downloadFlag, searchQuery, name, this.score, this.category, year, flags);
            ((EasyPlexMainPlayer) adapter.context).startPlayback(adapter.selected);
        }
    }
}
