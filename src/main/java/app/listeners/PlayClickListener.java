/*
 * Passes the first source URL of a series response's first episode to the download link helper
 * when clicked, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import responses.SerieResponse;

public final class PlayClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.EpisodeRow host;
    public final SerieResponse item;
    public final Dialog dialog;


    public PlayClickListener(final MovieListAdapter.RewardHandler.EpisodeRow host, final SerieResponse item, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Both indexes are fixed at 0, so the response needs at least one episode with at least
        // one source.
        AppUtils.downloadLink(this.host.this$1.adapter.context, this.item.getEpisodes().get(0).getSources().get(0).getUrl(), this.item.getEpisodes().get(0));
        this.dialog.hide();
    }
}
