/*
 * Opens one source of a series response's first episode when clicked, then hides the dialog that
 * offered the choice.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import responses.SerieResponse;

public final class EpisodeDownloadClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.EpisodeRow host;
    public final SerieResponse item;
    public final int position;
    public final Dialog dialog;


    public EpisodeDownloadClickListener(final MovieListAdapter.RewardHandler.EpisodeRow host, final SerieResponse item, final int position, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // position selects the source in the first episode's source list and must be within it.
        // The first episode object is passed along with the URL.
        AppUtils.openSource(this.host.this$1.adapter.context, this.item.getEpisodes().get(0).getSources().get(this.position).getUrl(), this.item.getEpisodes().get(0));
        this.dialog.hide();
    }
}
