package com.elsator.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import app.catalog.ItemManager;
import app.prefs.AppSettings;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The titles the device keeps for the user (my list, resume points, watch history), and their
 * removal on logout or when the app data is cleared. Each removal runs on the io scheduler.
 */
public class MoviesListViewModel extends ViewModel {
    public final ItemManager repository;
    public final AppSettings settings;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public MoviesListViewModel(ItemManager repository, AppSettings settings) {
        this.repository = repository;
        this.settings = settings;
    }

    /** Removes every title of the local list (my list). */
    public void deleteAll() {
        run(repository.database::deleteAllMovies);
    }

    /** The settings' "clear my list" dialog's name for deleteAll (app.download.ActionClickListener). */
    public void clear() {
        deleteAll();
    }

    /** Removes every resume point. */
    public void clearAll() {
        run(repository.store::deleteAll);
    }

    /** Removes the signed-in user's watch history. */
    public void clearHistory() {
        AppSettings.User user = settings.getUser();
        if (user != null && user.getId() != null) {
            int userId = user.getId();
            run(() -> repository.dao.deleteHistoryByUser(userId));
        }
    }

    private void run(io.reactivex.rxjava3.functions.Action action) {
        disposables.add(Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        settings.preferences.unregisterOnSharedPreferenceChangeListener(userIdChange);
    }

    // The rows of the home screen (HomeFragment), made on first use: the watch history of the
    // account (history rows of userMainId) and that of the picked profile (userprofile_history).
    private androidx.lifecycle.LiveData<java.util.List<media.MediaTitle>> movies;
    private androidx.lifecycle.LiveData<java.util.List<media.MediaTitle>> profileMovies;

    // The account's id as the preferences hold it: Home stores it ("user_id") once the account is
    // loaded, which may be after the list was made (right after sign-in), so the list follows it.
    private final androidx.lifecycle.MutableLiveData<Integer> userId = new androidx.lifecycle.MutableLiveData<>();
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener userIdChange = (prefs, key) -> {
        if ("user_id".equals(key)) userId.setValue(currentUserId());
    };

    private int currentUserId() {
        AppSettings.User user = settings.getUser();
        return user == null || user.getId() == null ? 0 : user.getId();
    }

    @SuppressWarnings("unchecked")
    public androidx.lifecycle.LiveData<java.util.List<media.MediaTitle>> getMovies() {
        if (movies == null) {
            userId.setValue(currentUserId());
            settings.preferences.registerOnSharedPreferenceChangeListener(userIdChange);
            movies = androidx.lifecycle.Transformations.switchMap(androidx.lifecycle.Transformations.distinctUntilChanged(userId),
                    id -> androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.dao.getHistory(id)));
        }
        return movies;
    }

    @SuppressWarnings("unchecked")
    public androidx.lifecycle.LiveData<java.util.List<media.MediaTitle>> getProfileMovies() {
        if (profileMovies == null) {
            Integer profileId = settings.getProfile() == null ? null : settings.getProfile().getId();
            profileMovies = androidx.lifecycle.FlowLiveDataConversions.asLiveData(
                    repository.dao.getHistoryItems(profileId == null ? 0 : profileId));
        }
        return profileMovies;
    }

    /**
     * The list HomeFragment.resetMoviesObservers re-observes for the continue-watching row (after the
     * history was cleared or a notification handled): the picked profile's watch history, else (no
     * profile picked, or the main account chosen on the profiles screen, as Home's row picks it) the
     * account's.
     */
    public androidx.lifecycle.LiveData<java.util.List<media.MediaTitle>> getLatestMovies() {
        return settings.getProfile() != null && settings.getProfile().getId() != null
                && !settings.preferences.getBoolean("main_account", false) ? getProfileMovies() : getMovies();
    }

    // The local favourites of the list fragments (app/ui/callbacks), each table's Flow as LiveData.
    /** Favourite animes (FavouriteMoviesFragment; its remote list is "animes"). */
    @SuppressWarnings("unchecked")
    public androidx.lifecycle.LiveData<java.util.List<Object>> getFavouriteMovies() {
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.pageSource.getAnimes());
    }

    /** Favourite movies (MoviesGridFragment; its remote list is "movies"). */
    @SuppressWarnings("unchecked")
    public androidx.lifecycle.LiveData<java.util.List<Object>> getGridMovies() {
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.database.getMovies());
    }

    // The sign-out's names (HomeFragment.cache in OptionClickListener), as NavigationClickListener2 clears them.
    public void clearData() {
        deleteAll();
    }

    public void clearCache() {
        clearAll();
    }

    /** Home's sign-out (listeners2.MultiActionClickListener, HomeFragment.loginManager): drops the resume points (= clearCache) before clearData. */
    public void signOut() {
        clearCache();
    }
}
