/*
 * Opens a link or a source for a dialog option, choosing the action by kind, then hides the
 * dialog. Kind 0 casts the host to an episode row and opens the first source of a series
 * response's first episode. Every other kind casts the host to a link options callback and opens
 * the media item's own link together with the item.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.details.LinkOptionsCallback;
import model2.MediaItem;
import responses.SerieResponse;
import app.util2.AppUtils;

public final class SourcePlayClickListener implements View.OnClickListener {
    /**
     * Sets the expected types: kind 0 needs an episode row host and a SerieResponse item, and
     * every other value needs a link options callback and a MediaItem.
     */
    public final int kind;
    public final Dialog dialog;
    public final Object host;
    public final Object item;


    public SourcePlayClickListener(final Object host, final Object item, final Dialog dialog, final int kind) {

        this.kind = kind;
        this.host = host;
        this.item = item;
        this.dialog = dialog;


    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {

                final MovieListAdapter.RewardHandler.EpisodeRow row = (MovieListAdapter.RewardHandler.EpisodeRow) this.host;
                SerieResponse response = (SerieResponse) this.item;
                AppUtils.openSource(row.this$1.adapter.context, response.getEpisodes().get(0).getSources().get(0).getUrl(), response.getEpisodes().get(0));
                this.dialog.hide();

                break;
            }


            default: {
                final LinkOptionsCallback callback = (LinkOptionsCallback) this.host;
                MediaItem media = (MediaItem) this.item;
                // No index is used here, so this branch needs no list to be non-empty.
                AppUtils.openLink(callback.parent.adapter.context, media.getLink(), media);
                this.dialog.hide();

                break;
            }
        }
    }
}
