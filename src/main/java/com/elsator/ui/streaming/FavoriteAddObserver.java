package com.elsator.ui.streaming;

import android.widget.Toast;

import com.elsator.R;

import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import timber.log.Timber;

/**
 * The server's answer to adding a channel to the user's online favourites from the live details
 * screen (FavoriteToggleClickListener): tells the user; a failed request is logged.
 */
public final class FavoriteAddObserver implements Observer<FavoriteState> {
    public final StreamingetailsActivity activity;
    public final MediaTitle title;

    public FavoriteAddObserver(StreamingetailsActivity activity, MediaTitle title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(FavoriteState state) {
        Toast.makeText(activity, activity.getString(R.string.added_to_watchlist), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "Adding %s to the favourites failed", title.getId());
    }

    @Override
    public void onComplete() {
    }
}
