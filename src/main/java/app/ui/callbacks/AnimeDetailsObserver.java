/*
 * Opens the anime details screen for the title that a search emits, starting it from the list
 * adapter's context. Completion, subscription and errors are ignored, so a failed search shows
 * nothing.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;

public final class AnimeDetailsObserver implements io.reactivex.rxjava3.core.Observer {
    public final AnimeListAdapter.AnimeViewHolder owner;

    public AnimeDetailsObserver(AnimeListAdapter.AnimeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // Any emitted value that is not a MediaTitle throws ClassCastException here.
        MediaTitle stream = (MediaTitle) obj;
        AnimeListAdapter adapter = owner.outer;
        Intent intent = new Intent(adapter.context, AnimeDetailsActivity.class);
        // The details screen receives the title under the extra key "movie".
        intent.putExtra("movie", stream);
        adapter.context.startActivity(intent);
    }
@Override
    public final void onError(Throwable th) {
    }
}
