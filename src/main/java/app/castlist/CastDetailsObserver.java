/*
 * When a CastMember arrives, fills the activity's binding with the member's name, picture,
 * biography, role, birthday and view count, and sets up the horizontal filmography list. It then
 * drives two loads through the activity's view model. Writing the member id into castId feeds a
 * switchMap through ContentLoader, and its paged results go to CastSwitchObserver. A credits
 * request runs on a computation thread and is delivered on the main thread toward the credits
 * LiveData, which CastDetailsSwitchObserver watches. The request's Disposable is kept in the view
 * model's CompositeDisposable.
 */
package app.castlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.catalog.ItemManager;
import app.model.credits.CastMember;
import app.model.credits.CreditsResponse;
import app.ui.actions.ContentLoader;
import app.ui.actions.ErrorConsumer;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

import bridge.ObserverAdapter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;


import com.elsator.R;
import com.elsator.ui.casts.CastDetailsActivity;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CastDetailsObserver implements Observer {
    public final CastDetailsActivity activity;

    public CastDetailsObserver(CastDetailsActivity castDetailsActivity) {
        this.activity = castDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CastMember castMember = (CastMember) obj;
        int screenId = CastDetailsActivity.SCREEN_ID;
        String name = castMember.getName();
        CastDetailsActivity castDetailsActivity = this.activity;
        castDetailsActivity.binding.castName.setText(name);
        String profilePath = castMember.getProfilePath();
        AppUtils.loadImageWithActivity(castDetailsActivity, castDetailsActivity.binding.castImage, profilePath);
        String biography = castMember.getBiography();
        String birthday = castMember.getBirthday();
        int gender = castMember.getGender();
        castDetailsActivity.binding.biography.setText(biography);
        // Gender 1 shows "Actress"; every other value, such as 0 or 2, shows "Actor".
        if (gender == 1) {
            castDetailsActivity.binding.castRole.setText("Actress");
        } else {
            castDetailsActivity.binding.castRole.setText("Actor");
        }
        castDetailsActivity.binding.birthday.setText(birthday);
        int castId = castMember.getId();
        castDetailsActivity.binding.filmographyList.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its drags on to an enclosing scrolling
        // parent.
        castDetailsActivity.binding.filmographyList.setNestedScrollingEnabled(false);
        // Orientation 0 with reverse false lays the titles out horizontally from the start edge.
        castDetailsActivity.binding.filmographyList.setLayoutManager(new LinearLayoutManager(castDetailsActivity.binding.filmographyList.getContext(), 0, false));
        castDetailsActivity.binding.filmographyList.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(castDetailsActivity, 0)));
        // The adapter belongs to the activity, so the submitList call in CastSwitchObserver
        // reaches this same list.
        castDetailsActivity.binding.filmographyList.setAdapter(castDetailsActivity.filmographyAdapter);
        // The id is set before the switchMap below is observed, so the mapping already has a value
        // to load from as soon as observation starts.
        castDetailsActivity.viewModel.castId.setValue(String.valueOf(castId));
        MovieDetailViewModel movieDetailViewModel = castDetailsActivity.viewModel;
        Transformations.switchMap(movieDetailViewModel.castId, (kotlin.jvm.functions.Function1) new ContentLoader(movieDetailViewModel, 0)).observe(castDetailsActivity, new CastSwitchObserver(castDetailsActivity, 0));
        int personId = castMember.getId();
        MovieDetailViewModel movieDetailViewModel2 = castDetailsActivity.viewModel;
        CompositeDisposable disposableBag = movieDetailViewModel2.disposables;
        ItemManager itemManager = movieDetailViewModel2.itemManager;
        Observable creditsObservable = itemManager.localSource.getCastCredits(personId, itemManager.session.getSettings().getApiToken()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        // The person's ids are TMDB's, asked with the settings' TMDB key (getApiToken() is the backend's code,
        // which TMDB refuses); the request above is not subscribed.
        creditsObservable = itemManager.localSource.getCastCredits(personId, itemManager.session.getSettings().getTmdbApiKey()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        MutableLiveData<CreditsResponse> creditsLiveData = movieDetailViewModel2.credits;
        // Throws a NullPointerException before anything is subscribed if the view model has no
        // credits LiveData.
        Objects.requireNonNull(creditsLiveData);
        // Each response goes to an ObserverAdapter that wraps the credits LiveData, and each error
        // goes to an ErrorConsumer built with the view model.
        io.reactivex.rxjava3.disposables.Disposable consumerObserver = creditsObservable.subscribe(new ObserverAdapter(creditsLiveData), new ErrorConsumer(movieDetailViewModel2, 0));

        // Because the Disposable sits in the view model's bag, clearing that bag also cancels a
        // request still in flight.
        disposableBag.add(consumerObserver);
        castDetailsActivity.viewModel.credits.observe(castDetailsActivity, new CastDetailsSwitchObserver(castDetailsActivity, 0));
        int views = castMember.getViews();
        // The label is the views string resource followed directly, with no separator added here,
        // by AppUtils.formatCount of the raw count.
        castDetailsActivity.binding.viewsCount.setText(castDetailsActivity.getString(R.string.views) + AppUtils.formatCount(Integer.valueOf(views)));
    }
}
