package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.data.DeleteAccountData;
import app.util2.AppUtils;

import bg.h_2;

import cg.b_2;

import com.elsator.ui.splash.SplashActivity;

/**
 * Same flow as the other subscription-end handlers: toast, open SplashActivity, finish the host.
 * Errors do nothing.
 */
public final class SubscriptionEndNotifier implements h_2 {
    public final HomeFragment fragment;

    public SubscriptionEndNotifier(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object response) {
        DeleteAccountData response2 = (DeleteAccountData) response;
        AppUtils.showToast(fragment.m0(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.m0(), SplashActivity.class);
        fragment.x0(intent);
        // Finished after startActivity so the splash screen replaces this activity on the back
        // stack.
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
