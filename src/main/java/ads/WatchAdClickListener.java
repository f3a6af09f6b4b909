package ads;

import android.app.Dialog;
import android.view.View;

import app.player.PlayerMoviesAdapter;
import app.player.WatchAdsClickListener;
import media.MediaTitle;

/**
 * "Watch ads to play" of the watch-to-unlock dialog of the player's movie list (PlayerMoviesAdapter):
 * a rewarded ad, then the title plays through MovieViewHolder.startPlayback (WatchAdsClickListener).
 */
public final class WatchAdClickListener implements View.OnClickListener {
    public final WatchAdsClickListener delegate;

    public WatchAdClickListener(PlayerMoviesAdapter.MovieViewHolder holder, MediaTitle title, Dialog dialog) {
        PlayerMoviesAdapter adapter = holder.adapter;
        this.delegate = new WatchAdsClickListener(adapter.context, adapter.appSettings2, dialog, () -> PlayerMoviesAdapter.MovieViewHolder.startPlayback(holder, title));
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
