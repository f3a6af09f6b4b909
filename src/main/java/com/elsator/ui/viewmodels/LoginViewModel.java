package com.elsator.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import api.model.FavoriteState;
import app.catalog.ItemManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AdManager;
import timber.log.Timber;

/**
 * The signed-in user's state on the detail and settings screens: whether a title is a favourite,
 * the user's account details, and logging out. Each request runs on the io scheduler and posts its
 * result on the main thread; the same LiveData stands under every name the screens read.
 */
public class LoginViewModel extends ViewModel {
    public final ItemManager repository;
    public final AdManager tokenManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable compositeDisposable = disposables;
    public final MutableLiveData<FavoriteState> favoriteState = new MutableLiveData<>();
    public final MutableLiveData<FavoriteState> favoriteStateLiveData = favoriteState;
    public final MutableLiveData<FavoriteState> favoriteLiveData = favoriteState;
    public final MutableLiveData<Object> userDetail = new MutableLiveData<>();
    /** The logout answer; the tokens are cleared before it is posted. */
    public final MutableLiveData<Object> sessionLiveData = new MutableLiveData<>();

    @Inject
    public LoginViewModel(ItemManager repository, AdManager tokenManager) {
        this.repository = repository;
        this.tokenManager = tokenManager;
        this.authRepository = repository;
        this.favoritesRepository = repository;
    }

    /** Whether the serie is in the user's online favourites (favoriteLiveData; the series screen's check, DetailObserver kind 1). */
    public LiveData<FavoriteState> loadFavoriteByMovie(String movieId) {
        disposables.add(repository.repository.isSerieFavorite(movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favoriteLiveData::setValue, this::logError));
        return favoriteLiveData;
    }

    /** The signed-in user's account (userDetail). */
    public void fetchUser() {
        disposables.add(repository.repository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDetail::setValue, this::logError));
    }

    /** Logs out on the server, then drops the stored tokens (sessionLiveData). */
    public void logout() {
        disposables.add(repository.repository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    tokenManager.clear();
                    sessionLiveData.setValue(result);
                }, this::logError));
    }

    private void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    // The settings screen's account state (SettingsActivity.handlePaymentResult): the logout answer
    // under its name there, and the subscription checks of the PayPal and Stripe paths.
    public final MutableLiveData<Object> logoutResult = sessionLiveData;
    /** The subscription expiration check (status 1: active; the billing side answers unpaid). */
    public final MutableLiveData<Object> paypalResult = new MutableLiveData<>();
    /** The same check for the Stripe path. */
    public final MutableLiveData<Object> stripeResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /** Starts the logout whose answer logoutResult carries. */
    public void resetState() {
        logout();
    }

    /** Asks the server again whether the subscription is still active (paypalResult). */
    public void clearError() {
        disposables.add(repository.repository.checkSubscriptionExpiration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paypalResult::setValue, this::logError));
    }

    /** Loads the Stripe path's subscription check (stripeResult); loading is true until it ends. */
    public void startLoading() {
        loading.setValue(true);
        disposables.add(repository.repository.checkSubscriptionExpiration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.setValue(false))
                .subscribe(stripeResult::setValue, this::logError));
    }

    public void stopLoading() {
        loading.setValue(false);
    }

    /** The answer of cancelSubscription(). */
    public final MutableLiveData<Object> cancelResult = new MutableLiveData<>();

    /** Cancels the user's subscription on the server (cancelResult). */
    public void cancelSubscription() {
        disposables.add(repository.repository.cancelSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelResult::setValue, this::logError));
    }

    /** The stored tokens (getUser() null when signed out), for the screens' "must be logged in" checks. */
    public AdManager.Tokens getSession() {
        return tokenManager.loadTokens();
    }

    /** The repository under the name the details observers read for the favorite checks ({@code authRepository.api}). */
    public final ItemManager authRepository;
    /** The repository under the name the anime screen reads for its online favourite check ({@code favoritesRepository.authApi}). */
    public final ItemManager favoritesRepository;

    // The Home drawer's subscription checks of a premium account (EpisodeViewBinder picks one by the
    // account's payment method; HomeFragment.billing and HomeFragment.viewModel are this model).
    /** The expiration check's answer (FavoriteState; subscription "expired" once the plan ran out). */
    public final MutableLiveData<Object> expiration = paypalResult;
    /** The Stripe path's answer: a stats.CountResult, the count of active subscriptions. */
    public final MutableLiveData<Object> stripeStatus = new MutableLiveData<>();
    /** The answer of the cancel requests (refreshStatus/refreshExpiry/cancelPaypalSubscription). */
    public final MutableLiveData<Object> statusData = cancelResult;
    public final MutableLiveData<Object> expiryData = cancelResult;

    /** Asks the server whether the subscription is still active (expiration). */
    public void fetchExpiration() {
        clearError();
    }

    /** Stripe's own API is not served: the customer is the signed-in account, nothing is fetched. */
    public void fetchStripeCustomer() {
    }

    /** The Stripe subscription's state from the server's expiration check: status 1 counts one active subscription. */
    public void fetchStripeStatus() {
        disposables.add(repository.repository.checkSubscriptionExpiration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> stripeStatus.setValue(new stats.CountResult(state.getStatus() == 1 ? 1 : 0)), this::logError));
    }

    /** Ends the ended Stripe subscription on the server too (statusData). */
    public void refreshStatus() {
        cancelSubscription();
    }

    /** Ends the expired subscription on the server too (expiryData). */
    public void refreshExpiry() {
        cancelSubscription();
    }

    /** The backend's record of a paid plan (recordPayment): its answer as a success, or an error. */
    public final MutableLiveData<remote.Resource<Object>> paymentResult = new MutableLiveData<>();

    /**
     * Records on the server a plan that the provider was paid for (updatePaypal): the plan's pack_id, the
     * provider's transaction, the plan's name and duration, and the way paid as its type.
     */
    public void recordPayment(billing.PaymentData plan, String transactionId, String method) {
        disposables.add(repository.repository.updatePaypal(plan.getPackId(), transactionId, plan.getName(), plan.getDuration(), method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> paymentResult.setValue(remote.Resource.success(answer)), error -> {
                    logError(error);
                    paymentResult.setValue(remote.Resource.error(null));
                }));
    }

    /** Ends the expired PayPal subscription on the server (cancelResult). */
    public void cancelPaypalSubscription() {
        disposables.add(repository.repository.cancelPaypalSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelResult::setValue, this::logError));
    }
}
