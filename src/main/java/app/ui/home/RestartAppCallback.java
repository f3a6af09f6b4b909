package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import account.AuthResponse;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;

/**
 * On success it shows a toast and opens SplashActivity; on error it toasts the error message.
 */
public final class RestartAppCallback implements Observer {
    public final HomeFragment fragment;

    public RestartAppCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {}

    @Override
    public final void onNext(Object pAuthResponse) {
        AuthResponse authResponse = (AuthResponse) pAuthResponse;
        Context context = fragment.requireContext();

        Toast.makeText(context, R.string.account_deleted, Toast.LENGTH_SHORT).show();
        // The account is gone on the server: its token and profile are forgotten (as the drawer's sign-out does).
        fragment.adManager.clear();
        fragment.configProvider.clear();
        // ... and the device's My list and resume points with it, as the sign-outs drop them.
        fragment.moviesListViewModel.deleteAll();
        fragment.moviesListViewModel.clearAll();
        // The current activity is not finished here, so it stays behind SplashActivity on the back
        // stack.
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        fragment.requireActivity().startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(Throwable e) {
        Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {}
}
