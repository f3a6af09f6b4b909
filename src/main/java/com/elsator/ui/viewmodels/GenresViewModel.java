package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.catalog.ItemManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import people.PersonList;
import timber.log.Timber;

/**
 * View model of the genre browse screens: the genre list for the spinner, the selected genre id
 * that the screens switch their paged titles on, and the paging setup of those titles.
 */
public class GenresViewModel extends ViewModel {
    public final PagedList.Config pagingConfig;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;

    public final MutableLiveData<PersonList> genres = new MutableLiveData<>();
    public final MutableLiveData<String> selectedGenreId = new MutableLiveData<>();

    public GenresViewModel(ItemManager repository) {
        // Same paging as the other list view models: pages of 12, no placeholders.
        this.pagingConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(12)
                .setPrefetchDistance(12)
                .setInitialLoadSizeHint(12)
                .build();
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /** Loads the genre list (genres/list/{code}) into genres on the main thread. */
    public final void loadGenres() {
        disposables.add(repository.repository.getGenreList(repository.session.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genres::setValue, error -> Timber.e(error, "genres")));
    }

    /** loadGenres under the name the discover screen calls. */
    public final void fetchGenres() {
        loadGenres();
    }
}
