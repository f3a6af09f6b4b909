package tasks;

import io.reactivex.rxjava3.functions.Action;

import app.ui.home.HomeFragment;

/**
 * The "clear all" of Home's notifications dialog: deletes every stored notification (run on the io
 * scheduler).
 */
public final class BackgroundTask implements Action {
    public final HomeFragment fragment;

    public BackgroundTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.apiService.sourcesService.dao.deleteAll();
    }
}
