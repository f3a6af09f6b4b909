/*
 * Plays the quality option the user picked from a dialog, with kind choosing the callback type and
 * the play call. Kind 0 plays a MediaTitle as a movie, kind 1 plays the first episode of a
 * SerieResponse, and any other kind plays a MediaItem stream. Every branch takes the URL from the
 * QualityOption at index in list and then hides the dialog. The holder field is declared as a
 * QualityCallback but is cast to a concrete class per kind, so kind and holder must match.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.home.StreamSessionHandler;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.Episode;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver;
import responses.SerieResponse;

public final class MovieActionListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final LinkResolver.QualityCallback holder;
    public final ArrayList list;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    /**
     * The argument order differs from the sibling listeners: index and kind come first, and the
     * callback comes last.
     */
    public MovieActionListener(int index, int kind, Dialog dialog, Object item, ArrayList arrayList, LinkResolver.QualityCallback qualityCallback) {
        this.kind = kind;
        this.index = index;
        this.dialog = dialog;
        this.item = item;
        this.list = arrayList;
        this.holder = qualityCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastQualityCallback castQualityCallback = (CastQualityCallback) this.holder;
                MediaTitle mediaTitle = (MediaTitle) this.item;
                AppUtils.playMovieLink(castQualityCallback.owner.handler.adapter.context, ((QualityOption) this.list.get(this.index)).url, mediaTitle);
                this.dialog.hide();
                return;
            case 1:
                SourceSelectCallback sourceSelectCallback = (SourceSelectCallback) this.holder;
                SerieResponse serieResponse = (SerieResponse) this.item;
                // The response must hold at least one episode; get(0) on an empty list throws.
                AppUtils.playEpisodeLink(sourceSelectCallback.host.handler.adapter.context, ((QualityOption) this.list.get(this.index)).url, (Episode) serieResponse.getEpisodes().get(0));
                this.dialog.hide();
                return;
            default:
                StreamSessionHandler streamSessionHandler = (StreamSessionHandler) this.holder;
                MediaItem mediaItem = (MediaItem) this.item;
                AppUtils.playStreamLink(streamSessionHandler.owner.activity.context, ((QualityOption) this.list.get(this.index)).url, mediaItem);
                this.dialog.hide();
                return;
        }
    }
}
