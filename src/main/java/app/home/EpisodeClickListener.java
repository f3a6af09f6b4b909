package app.home;

import android.view.View;

import model2.MediaItem;

/**
 * A latest episode row's tap (EpisodeAdapter): the row's stream button steps, as StreamClickListener
 * runs them (login, stream flag, premium, web-view ad, ads, then the episode's streams).
 */
public final class EpisodeClickListener implements View.OnClickListener {
    private final StreamClickListener delegate;

    public EpisodeClickListener(EpisodeAdapter.EpisodeViewHolder holder, MediaItem episode, int position) {
        this.delegate = new StreamClickListener(holder, episode, position);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
