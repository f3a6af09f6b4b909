package injection;

import android.app.Activity;

import dagger.android.AndroidInjection;

/**
 * Injects a screen's fields from the app's dagger-android graph. An instance is also the observer
 * of an account-deletion request sent from the settings screen's prompt (ResultCallback2): the
 * answer or the failure is logged.
 */
public final class AppInjection implements io.reactivex.rxjava3.core.Observer<Object> {

    public AppInjection() {
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object answer) {
        timber.log.Timber.i("account deletion answered: %s", answer);
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.e(error, "account deletion failed");
    }

    @Override
    public void onComplete() {
    }

    public static void inject(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
