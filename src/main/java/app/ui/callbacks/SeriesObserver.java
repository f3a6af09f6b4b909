/*
 * Reacts to account data by showing MoviesFragment's list and storing the account id in the
 * watchlist repository. It then observes the series list, rebuilt through ItemSource each time the
 * token LiveData changes, with ListDataObserver kind 0 submitting each page list to the fragment's
 * adapter.
 */
package app.ui.callbacks;

import account.DeleteAccountData;

import app.catalog.ConfigHolder;

import sources.ItemSource;

import app.databinding.EmptyRecyclerBinding;

public final class SeriesObserver implements io.reactivex.rxjava3.core.Observer {
    public final MoviesFragment owner;

    public SeriesObserver(MoviesFragment owner) {
        this.owner = owner;
    }
@Override
    public final void onComplete() {
    }
 @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

@Override
    public final void onNext(Object obj) {
        DeleteAccountData it = (DeleteAccountData) obj;
        MoviesFragment fragment = this.owner;
        fragment.binding.downloadList.setAdapter(fragment.adapter);
        // The numeric account id is stored as text, so id 7 becomes "7".
        fragment.watchlistRepository.accountId.setValue(String.valueOf(it.getId()));
        ConfigHolder d = fragment.watchlistRepository;
        // The observer follows the fragment's view lifecycle, so updates stop when the view is
        // destroyed.
        androidx.lifecycle.Transformations.switchMap(d.tokenLiveData, new ItemSource(d, "series", 1)).observe(fragment.getViewLifecycleOwner(), new ListDataObserver(this,0));

        EmptyRecyclerBinding binding = fragment.binding;
        binding.downloadList.setEmptyView(binding.emptyLayout);
    }

    @Override
    public final void onError(Throwable th) {
    }
}
