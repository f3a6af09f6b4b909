package app.player;

import io.reactivex.rxjava3.functions.Action;

/**
 * The background write after an episode of the player's list starts (EpisodeViewHolder.startPlayback):
 * the episode just recorded in the adapter's currentDownload is saved to the history.
 */
public final class HistorySaveAction implements Action {
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public HistorySaveAction(EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        EpisodeAdapter adapter = holder.adapter;
        adapter.repository.dao.saveResume(adapter.currentDownload);
    }
}
