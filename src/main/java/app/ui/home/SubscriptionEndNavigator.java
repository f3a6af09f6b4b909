/*
 * Reacts to a subscription-ended response by showing a toast, opening SplashActivity and finishing
 * the current activity. Errors are ignored, so a failed request leaves the user on the current
 * screen.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import account.DeleteAccountData;
import app.util2.AppUtils;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.elsator.ui.splash.SplashActivity;

public final class SubscriptionEndNavigator implements Observer {
    public final HomeFragment fragment;

    public SubscriptionEndNavigator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        DeleteAccountData response = (DeleteAccountData) o;
        AppUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        fragment.startActivity(intent);
        // Finishing the host activity removes the home screen from the back stack, so Back does
        // not return to it.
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
