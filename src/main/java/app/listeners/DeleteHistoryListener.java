/*
 * Handles clicks in two ways, chosen by kind: kind 0 runs a history sync action in the background
 * and closes its dialog, and any other kind starts a stream and hides its dialog. The holder and
 * item fields are untyped and are cast per kind. The caller must pair kind with matching object
 * types, or onClick throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import app.home.CastOptionHost;
import app.util2.AppUtils;
import media.SerieItem;
import model2.MediaItem;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DeleteHistoryListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object holder;
    public final Parcelable item;
    public final Dialog dialog;

    public DeleteHistoryListener(Object holder, Parcelable parcelable, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = parcelable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AccountSyncAction accountSyncAction;
        switch (this.kind) {
            case 0:
                // Kind 0 is the delete button of the remove-from-history dialog that
                // WatchlistToggleListener builds.
                MovieListAdapter.RewardHandler rewardHandler = (MovieListAdapter.RewardHandler) this.holder;
                SerieItem serieItem = (SerieItem) this.item;
                CompositeDisposable disposableBag = rewardHandler.adapter.disposables;
                accountSyncAction = new AccountSyncAction(rewardHandler, serieItem);
                io.reactivex.rxjava3.core.Completable actionWrapper = io.reactivex.rxjava3.core.Completable.fromAction(accountSyncAction);
                // The action runs on the io scheduler, and its subscription goes into the
                // adapter's disposable bag, so clearing that bag cancels it; a failure is only
                // logged as a warning.
                disposableBag.add(actionWrapper.subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> Log.w("DeleteHistoryListener", error)));
                // Dismissal happens at once and does not wait for the background action to finish.
                this.dialog.dismiss();
                return;
            default:
                CastOptionHost castOptionHost = (CastOptionHost) this.holder;
                MediaItem mediaItem = (MediaItem) this.item;
                AppUtils.playStreamLink(castOptionHost.host.owner.store, mediaItem.getLink(), mediaItem);
                this.dialog.hide();
                return;
        }
    }
}
