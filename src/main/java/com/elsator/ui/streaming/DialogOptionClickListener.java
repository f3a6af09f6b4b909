/*
 * Handles a dialog option click for three screens, chosen by kind. Kind 0 and the default kind
 * send a URL to the external player, either for the details activity's movie or for an episode's
 * first source, and then hide the dialog. Kind 1 removes a favorite in the background and
 * dismisses the dialog. first and second must have the types the chosen branch casts to.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.ui.callbacks.RemoveFavoriteTask;
import app.ui.callbacks.FavoritesAdapter2;

import media.MediaStub;

import io.reactivex.rxjava3.schedulers.Schedulers;
import model2.Episode;
import model2.StreamSource;
import app.ui.handlers2.PlaybackController;
import app.util2.AppUtils;

public final class DialogOptionClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int kind;
    public final Object first, second;
    public final Dialog dialog;

    /**
     * The dialog is typed as Dialog here, unlike the Object slots of the sibling listeners, so
     * every kind closes it the same way.
     */
    public DialogOptionClickListener(Object first, Object second, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0 :
            {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.first;
                String str = (String) this.second;
                AppUtils.startExternalPlayer(streamingetailsActivity, str, streamingetailsActivity.movie);
                dialog.hide();
                return;
            }
            case 1 :
            {
                FavoritesAdapter2.FavoriteViewHolder holder = (FavoritesAdapter2.FavoriteViewHolder) this.first;
                MediaStub mediaStub = (MediaStub) this.second;
                // The removal runs as a Completable on the io scheduler, off the main thread. Its
                // Disposable goes into the adapter's CompositeDisposable, so clearing that
                // container cancels removals still running.
                holder.favoritesAdapter.disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(new RemoveFavoriteTask(holder, mediaStub, 0)).subscribeOn(Schedulers.io()).subscribe());
                // Uses dismiss(), not hide(), so this dialog is torn down rather than kept for
                // reuse.
                dialog.dismiss();
                return;
            }
            default:{
                PlaybackController.PlayerHolder holder = (PlaybackController.PlayerHolder) this.first;
                Episode episode = (Episode) this.second;
                // The URL is the link of the episode's first source. An empty source list throws
                // IndexOutOfBoundsException.
                AppUtils.startEpisodeExternalPlayer(holder.playbackController.context, ((StreamSource) episode.getSources().get(0)).getLink(), episode);
                dialog.hide();
                return;
            }
        }
    }
}
