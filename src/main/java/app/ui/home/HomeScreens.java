package app.ui.home;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.MutableLiveData;

import com.elsator.R;
import com.elsator.ui.register.RegisterActivity;
import com.elsator.ui.splash.SplashActivity;

import app.ui.callbacks.DataObserver;
import app.util2.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The screens that the home header, drawer and notice entries open. The Kotlin activities are
 * named by class name, as AppUtils opens its screens.
 */
public final class HomeScreens {
    private HomeScreens() {
    }

    public static void openLogin(HomeFragment fragment) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), "com.elsator.ui.login.LoginActivity"));
    }

    public static void openRegister(HomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), RegisterActivity.class));
    }

    public static void openProfile(HomeFragment fragment) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), "com.elsator.ui.profile.EditProfileActivity"));
    }

    public static void openSettings(HomeFragment fragment) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), "com.elsator.ui.settings.SettingsActivity"));
    }

    /** Premium: signed out, the login screen; signed in, the subscription plans. */
    public static void openPremium(HomeFragment fragment) {
        if (fragment.adManager.current().accessToken() == null) {
            openLogin(fragment);
        } else {
            showPlans(fragment);
        }
    }

    /**
     * The backend's subscription plans (plans/plans/{code}) in the plans dialog of DataObserver's
     * home branch; a plan's card opens its payment screen.
     */
    public static void showPlans(HomeFragment fragment) {
        MutableLiveData<Object> plans = new MutableLiveData<>();
        plans.observe(fragment.getViewLifecycleOwner(), new DataObserver(fragment, 3));
        fragment.disposables.add(fragment.apiService.repository.getPlans(fragment.remoteConfig.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans::setValue, Timber::w));
    }

    /** Signs out on this device (tokens, account and profile, the local My list and resume points, as the other sign-outs do) and starts again from the splash screen. */
    public static void logout(HomeFragment fragment) {
        fragment.adManager.clear();
        fragment.configProvider.clear();
        fragment.moviesListViewModel.deleteAll();
        fragment.moviesListViewModel.clearAll();
        Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }

    public static void openDrawer(HomeFragment fragment) {
        fragment.binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /** The custom message of the home notice is hidden once read. */
    public static void hideNotice(HomeFragment fragment) {
        fragment.binding.getLoginPage().setVisibility(android.view.View.GONE);
    }

    public static void openLatest(HomeFragment fragment) {
        AppUtils.startListActivity(fragment.requireActivity(), "latestadded",
                fragment.getString(R.string.latest_added), fragment.remoteConfig, fragment.configProvider);
    }

    public static void openTrending(HomeFragment fragment) {
        AppUtils.startListActivity(fragment.requireActivity(), "trending",
                fragment.getString(R.string.trending_now), fragment.remoteConfig, fragment.configProvider);
    }
}
