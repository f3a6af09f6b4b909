package app.ui.callbacks;

import androidx.lifecycle.Transformations;

import account.DeleteAccountData;
import app.catalog.ConfigHolder;
import app.database.ItemSource;
import app.databinding.EmptyRecyclerBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Completion and subscription are ignored. On error the list gets its adapter and empty view, so a
 * failed load shows the empty layout.
 */
public final class AnimesLoadObserver implements Observer {
    public final FavouriteMoviesFragment owner;

    public AnimesLoadObserver(FavouriteMoviesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() { }

    @Override
    public final void onSubscribe(Disposable d) { }

    @Override
    public final void onNext(Object data) {
        DeleteAccountData profile = (DeleteAccountData) data;
        FavouriteMoviesFragment fragment = owner;

        fragment.binding.downloadList.setAdapter(fragment.adapter);
        // The profile id is set before the mapping is observed, so the "animes" source is keyed by
        // this profile.
        fragment.watchlistRepository.tokenLiveData.setValue(
                String.valueOf(profile.getId())
        );

        ConfigHolder repo = fragment.watchlistRepository;
        Transformations.switchMap(
                repo.tokenLiveData, (kotlin.jvm.functions.Function1) new ItemSource(repo, "animes", 1)
        ).observe(fragment.getViewLifecycleOwner(), new StateObserver(this, 0));

        EmptyRecyclerBinding binding = fragment.binding;
        binding.downloadList.setEmptyView(binding.emptyLayout);
    }

    @Override
    public final void onError(Throwable e) {
        EmptyRecyclerBinding binding = owner.binding;
        // The load is not disposed with the view, so an error may come after onDestroyView.
        if (binding == null) return;
        binding.downloadList.setAdapter(owner.adapter);
        binding.downloadList.setEmptyView(binding.emptyLayout);
    }
}
