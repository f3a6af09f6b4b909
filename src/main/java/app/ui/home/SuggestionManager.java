package app.ui.home;

import androidx.lifecycle.MutableLiveData;

import app.catalog.ItemManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import suggestion.SuggestionResponse;
import timber.log.Timber;

/**
 * The Home screen's suggestion form (ui.genre.ClickActionListener kind 1): sends the user's name and
 * message to the backend (suggest/{code}) and posts the answer to {@link #liveData}, which the form's
 * SuggestObserver watches to close the dialog.
 */
public final class SuggestionManager {
    public final HomeFragment fragment;
    public final MutableLiveData<SuggestionResponse> liveData = new MutableLiveData<>();

    public SuggestionManager(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /** Sends the suggestion: title is the user's name, message the text typed in the form. */
    public void updateProfile(String title, String message) {
        ItemManager items = fragment.apiService;
        items.repository.sendSuggestion(items.settings.getSettings().getApiKey(), title, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::setValue, error -> Timber.w(error, "Sending the suggestion failed"));
    }
}
