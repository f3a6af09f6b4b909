/*
 * Toggles whether the title on the details screen is a favorite and updates the button icon and a
 * Toast to match. Users with online favorites enabled and an access token go through the server
 * API, and the activity's ready flag records whether the title is currently favorited there.
 * Everyone else uses a local store reached through the activity's streaming view model: a lookup
 * by numeric id decides between removing and adding. The work runs in the background with RxJava,
 * while the icon changes at once, before any result comes back.
 */
package com.elsator.ui.streaming;

import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.viewmodels.StreamingDetailViewModel;

import app.ui.callbacks.RemoveFavoriteTask;

import playback.SubtitleController;

import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import media.MediaTitle;
import media.MediaPreview;



import io.reactivex.rxjava3.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final MediaTitle title;

    public FavoriteToggleClickListener(StreamingetailsActivity streamingetailsActivity, MediaTitle mediaTitle) {
        this.activity = streamingetailsActivity;
        this.title = mediaTitle;
    }

    @Override
    public final void onClick(View view) {
        final StreamingetailsActivity streamingetailsActivity = this.activity;
        final MediaTitle mediaTitle = this.title;
        // Signed-in users with online favorites enabled sync through the server; everyone else uses the local watchlist.
        if (streamingetailsActivity.appSettings.getSettings().getFavoriteOnline() == 1 && streamingetailsActivity.adController.getCurrentUser().getAccessToken() != null) {
            // ready is set true after an add and false after a delete, so it stands for "favorited
            // on the server" and drives which request is sent.
            if (streamingetailsActivity.ready) {
                CompositeDisposable disposables = streamingetailsActivity.disposables;
                ConfigHolder repository = streamingetailsActivity.navigator;
                String id = mediaTitle.getId();
                Completable removal = repository.api.deleteFavorite(id).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Completable observed = removal.observeOn(mainThread);
                CastStateListener2 listener = new CastStateListener2(streamingetailsActivity, 0);
                handlers.ErrorConsumer callback = new handlers.ErrorConsumer(streamingetailsActivity, 1);
                // CastStateListener2 (kind 0) receives completion on the main thread and
                // ErrorConsumer (kind 1) receives errors. The subscription is kept in the
                // activity's disposables.
                io.reactivex.rxjava3.disposables.Disposable observer = observed.subscribe(listener, callback);

                disposables.add(observer);
                // The flag and the icon flip immediately, without waiting for the delete to
                // finish.
                streamingetailsActivity.ready = false;
                streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                return;
            }
            ConfigHolder config = streamingetailsActivity.navigator;
            // The add uses the same io-then-main pattern, with FavoriteAddObserver holding the
            // activity and the title.
            config.api.addFavorite(mediaTitle.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteAddObserver(streamingetailsActivity, mediaTitle));
            streamingetailsActivity.ready = true;
            streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            return;
        }
        MediaPreview preview = streamingetailsActivity.detailsModel;
        ItemManager itemManager = streamingetailsActivity.linkResolver;
        // The id must be a decimal integer string. For example "123" checks stream 123, while a
        // non-numeric id throws NumberFormatException from parseInt.
        if (itemManager.query.hasStream(Integer.parseInt(mediaTitle.getId()))) {
            Timber.Forest logger = Timber.Forest;
            logger.i("Removed From Watchlist", new Object[0]);
            StreamingDetailViewModel model = streamingetailsActivity.streamingViewModel;
            // getClass() only forces a NullPointerException if the view model is null.
            model.getClass();
            logger.i("Serie Removed From Watchlist");
            CompositeDisposable disposables = model.disposables;
            // The task acts on the activity's detailsModel preview, not on the clicked MediaTitle,
            // so both must describe the same title for the toggle to match the lookup above.
            RemoveFavoriteTask removeTask = new RemoveFavoriteTask(model, preview, 1);
            disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(removeTask).subscribeOn(Schedulers.io()).subscribe());
            streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(streamingetailsActivity, "Removed From Watchlist",  Toast.LENGTH_SHORT).show();
            return;
        }
        Timber.Forest logger = Timber.Forest;
        logger.i("Added To Watchlist", new Object[0]);
        StreamingDetailViewModel model = streamingetailsActivity.streamingViewModel;
        model.getClass();
        logger.i("Serie Added To Watchlist");
        CompositeDisposable disposables = model.disposables;
        SubtitleController addTask = new SubtitleController(model, preview);
        // The add mirrors the removal: the task is built from the model and the preview and runs
        // on the io scheduler, tracked by the model's disposables.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(addTask).subscribeOn(Schedulers.io()).subscribe());
        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(streamingetailsActivity, "Added To Watchlist",  Toast.LENGTH_SHORT).show();
    }
}
