package app.listeners;

import io.reactivex.rxjava3.functions.Action;
import media.SerieItem;

/** Removes a title from the watch history (run on a background scheduler). */
public final class AccountSyncAction implements Action {
    public final MovieListAdapter.RewardHandler handler;
    public final SerieItem item;

    public AccountSyncAction(MovieListAdapter.RewardHandler handler, SerieItem item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void run() {
        handler.adapter.itemManager.removeEntry(item);
    }
}
