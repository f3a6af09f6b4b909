package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.data.DeleteAccountData;
import app.util2.AppUtils;

import bg.h_2;

import cg.b_2;

import com.elsator.ui.splash.SplashActivity;

/**
 * Handles a successful response by ending the session view: toast, SplashActivity, then finish.
 * Failures are ignored.
 */
public final class SubscriptionEndRedirector implements h_2 {
    public final HomeFragment fragment;

    public SubscriptionEndRedirector(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object s) {
        DeleteAccountData response2 = (DeleteAccountData) s;
        AppUtils.showToast(fragment.m0(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.m0(), SplashActivity.class);
        fragment.x0(intent);
        // Finishing last keeps the old screen off the back stack.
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
