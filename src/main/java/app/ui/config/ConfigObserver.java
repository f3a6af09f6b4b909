package app.ui.config;

import android.view.View;

import account.DeleteAccountData;
import app.ui.home.HomeFragment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The signed-in account (GET user) for the home drawer: shows the user's name, stores the
 * account's premium flag for the ad checks and shows the premium or the go-premium entry.
 */
public final class ConfigObserver implements Observer<DeleteAccountData> {
    public final HomeFragment fragment;

    public ConfigObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public final void onNext(DeleteAccountData account) {
        int premium = account.getPremium() == null ? 0 : account.getPremium();
        fragment.configProvider.setPremium(premium);
        fragment.drawerHeaderBinding.getUser().setVisibility(View.VISIBLE);
        fragment.drawerHeaderBinding.getUser().setText(account.getName());
        fragment.drawerHeaderBinding.getImgPremium().setVisibility(premium == 1 ? View.VISIBLE : View.GONE);
        fragment.drawerHeaderBinding.getImgGoPremium().setVisibility(premium == 1 ? View.GONE : View.VISIBLE);
        fragment.drawerHeaderBinding.getTvGoPremium().setVisibility(premium == 1 ? View.GONE : View.VISIBLE);
        // The rest of the drawer header for the account (e-mail, avatar, verification, the account's delete entry).
        new app.di.EpisodeViewBinder(fragment).onNext(account);
    }

    // Signed out (no token) the request fails: the drawer keeps its signed-out state.
    @Override
    public final void onError(Throwable e) {
        timber.log.Timber.w(e, "user account not loaded");
    }

    @Override
    public final void onComplete() {
    }
}
