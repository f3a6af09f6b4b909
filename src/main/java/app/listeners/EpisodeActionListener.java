/*
 * Acts on a quality or stream choice made in a dialog, with kind picking the handler type and the
 * player call. The second constructor takes kind from the caller and stores a quality callback, a
 * list of QualityOption entries and the selected item. The first constructor fixes kind to 2 and
 * instead stores a MediaItem in list and a link string in item. onClick casts the fields back
 * according to kind, so kind and the stored types must agree.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import app.home.EpisodeAdapter;
import app.home.StreamSessionHandler;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver;
import app.stream2.MediaSource;

public final class EpisodeActionListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object holder;
    public final Object list;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    public EpisodeActionListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, MediaItem mediaItem, String str, int index, Dialog dialog) {
        // Fixed at 2 so that onClick takes the default branch, which is the only branch that
        // expects this field layout.
        this.kind = 2;
        this.holder = episodeViewHolder;
        this.list = mediaItem;
        this.item = str;
        this.index = index;
        this.dialog = dialog;
    }

    public EpisodeActionListener(LinkResolver.QualityCallback qualityCallback, ArrayList arrayList, int index, Parcelable parcelable, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = qualityCallback;
        this.list = arrayList;
        this.index = index;
        this.item = parcelable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastQualityCallback castQualityCallback = (CastQualityCallback) this.holder;
                ArrayList arrayList = (ArrayList) this.list;
                MediaTitle mediaTitle = (MediaTitle) this.item;
                MovieListAdapter movieListAdapter = castQualityCallback.owner.handler.adapter;
                // The URL comes from the QualityOption at index; an index past the end of the list
                // throws IndexOutOfBoundsException.
                String url = ((QualityOption) arrayList.get(this.index)).url;
                MediaSource mediaSource = (MediaSource) mediaTitle.getVideos().get(0);
                AppUtils.openMovieLink(movieListAdapter.context, url, mediaTitle);
                // hide keeps the Dialog object for later reuse, unlike the dismiss call in the
                // default branch.
                this.dialog.hide();
                return;
            case 1:
                StreamSessionHandler streamSessionHandler = (StreamSessionHandler) this.holder;
                ArrayList arrayList2 = (ArrayList) this.list;
                MediaItem mediaItem = (MediaItem) this.item;
                AppUtils.openStreamLink(streamSessionHandler.owner.activity.context, ((QualityOption) arrayList2.get(this.index)).url, mediaItem);
                this.dialog.hide();
                return;
            default:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                MediaItem mediaItem2 = (MediaItem) this.list;
                String str = (String) this.item;
                // The episode holder receives the index, the string stored in item and the media
                // item stored in list.
                episodeViewHolder.playStream(this.index, str, mediaItem2);
                this.dialog.dismiss();
                return;
        }
    }
}
