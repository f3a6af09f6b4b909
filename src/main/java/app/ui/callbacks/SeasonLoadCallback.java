/*
 * Reacts to the account data emitted by an RxJava source by wiring a MoviesGridFragment's list to
 * that user's movie items. onNext stores the user id as the watchlist token and switch-maps that
 * token through ItemSource into a LiveData of pages. A ForwardingObserver of kind 0 then submits
 * each page to the fragment's adapter. The other RxJava callbacks do nothing.
 */
package app.ui.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import account.DeleteAccountData;
import app.sources.ItemSource;

public final class SeasonLoadCallback implements io.reactivex.rxjava3.core.Observer {
   public final MoviesGridFragment owner;

    public SeasonLoadCallback(MoviesGridFragment moviesGridFragment) {
        this.owner = moviesGridFragment;
    }
    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(Object result) {

            DeleteAccountData user = (DeleteAccountData) result;

            MoviesGridFragment owner = this.owner;
            owner.binding.downloadList.setAdapter(owner.adapter);

            // The token is set before the switchMap is observed, so the first observation already
            // sees this user's id; LiveData.setValue must run on the main thread.
            owner.watchlistRepository.tokenLiveData.setValue(String.valueOf(user.getUserId()));

            LiveData scv = Transformations.switchMap( owner.watchlistRepository.tokenLiveData,
                    new ItemSource( owner.watchlistRepository, "movies", 1));


            // Observing with the view lifecycle owner stops updates once the fragment's view is
            // destroyed.
            scv.observe(owner.getViewLifecycleOwner(), new ForwardingObserver(this, 0));



            owner.binding.downloadList.setEmptyView(owner.binding.emptyLayout);


    }

    @Override
    public void onError(Throwable throwable) {

    }



}
