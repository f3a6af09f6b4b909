/*
 * Handles a subscription-ended response with a toast, then sends the user to SplashActivity and
 * closes the current activity. onError does nothing, so a failure leaves the screen unchanged.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import account.DeleteAccountData;
import app.util2.AppUtils;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.elsator.ui.splash.SplashActivity;

public final class SubscriptionEndNotifier implements Observer {
    public final HomeFragment fragment;

    public SubscriptionEndNotifier(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object response) {
        DeleteAccountData response2 = (DeleteAccountData) response;
        AppUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        fragment.startActivity(intent);
        // The host activity is finished after the splash screen is started, so it leaves the back
        // stack and Back does not return to it.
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
