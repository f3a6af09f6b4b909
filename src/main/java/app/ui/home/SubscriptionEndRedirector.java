/*
 * On a subscription-ended response, shows a toast, starts SplashActivity and finishes the hosting
 * activity. A failed request is ignored and the user stays where they are.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import account.DeleteAccountData;
import app.util2.AppUtils;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.elsator.ui.splash.SplashActivity;

public final class SubscriptionEndRedirector implements Observer {
    public final HomeFragment fragment;

    public SubscriptionEndRedirector(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object s) {
        DeleteAccountData response2 = (DeleteAccountData) s;
        AppUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        fragment.startActivity(intent);
        // Finishing the host takes the home screen off the back stack, so the splash flow starts
        // without a way back to home.
        fragment.requireActivity().finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void onSubscribe(Disposable d) {}

    @Override
    public final void onComplete() {}
}
