/*
 * Reacts to a loaded profile by putting its id into the watchlist token LiveData. It then observes
 * a switchMap that turns each token into a "streaming" item list, and LiveDataObserver kind 0
 * submits each list to the fragment's adapter. Subscription, completion and errors are ignored, so
 * a failed load leaves the list without an adapter or an empty view.
 */
package app.ui.callbacks;

import androidx.lifecycle.Transformations;

import account.DeleteAccountData;
import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import sources.ItemSource;
import app.databinding.EmptyRecyclerBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class SeriesLoadObserver implements Observer {
    public final StreamingDetailFragment owner;

    public SeriesLoadObserver(StreamingDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() { }

    @Override
    public final void onSubscribe(Disposable d) { }

    @Override
    public final void onNext(Object data) {
        DeleteAccountData profile = (DeleteAccountData) data;
        StreamingDetailFragment fragment = owner;

        fragment.binding.downloadList.setAdapter(fragment.adapter);
        // setValue must run on the main thread, so onNext has to be delivered there. The id is
        // stored before the switchMap is observed, so the first mapping uses it once the view
        // lifecycle is active.
        fragment.watchlistRepository.tokenLiveData.setValue(
                String.valueOf(profile.getId())
        );

        ItemManager repo = fragment.watchlistRepository;
        Transformations.switchMap(
                repo.tokenLiveData, new ItemSource(repo, "streaming", 1)
        ).observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(this, 0));

        EmptyRecyclerBinding binding = fragment.binding;
        binding.downloadList.setEmptyView(binding.emptyLayout);
    }

    @Override
    public final void onError(Throwable e) { }
}
