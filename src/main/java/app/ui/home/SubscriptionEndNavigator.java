package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.data.DeleteAccountData;
import app.util2.AppUtils;

import bg.h_2;

import cg.b_2;

import com.elsator.ui.splash.SplashActivity;

/**
 * On success it tells the user the subscription ended and restarts at SplashActivity. Errors are
 * ignored.
 */
public final class SubscriptionEndNavigator implements h_2 {
    public final HomeFragment fragment;

    public SubscriptionEndNavigator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object o) {
        DeleteAccountData response = (DeleteAccountData) o;
        AppUtils.showToast(fragment.m0(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.m0(), SplashActivity.class);
        fragment.x0(intent);
        // Finishing after the launch removes this activity, so Back cannot return to it.
        fragment.m0().finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void b(b_2 d) {}

    @Override
    public final void a() {}
}
