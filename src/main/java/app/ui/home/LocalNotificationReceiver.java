/*
 * Handles a local notification broadcast while the home fragment is active. It makes sure the
 * intent carries a non-empty tmdb id, builds an intent for NotificationHandlerService with the
 * broadcast's extras, and runs NotificationCallable on the RxJava IO scheduler. Success goes to
 * ServiceStarter on the main thread, together with the context, the service intent and the id.
 * Failure goes to a MultiActionListener holding the same id.
 */
package app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsator.ui.notifications.NotificationHandlerService;
import app.ui.handlers.MultiActionListener;
import java.util.Objects;
import app.util2.AppUtils;

public final class LocalNotificationReceiver extends BroadcastReceiver {
    public final HomeFragment homeFragment;

    public LocalNotificationReceiver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        timber.log.Timber.tag("TAG").d("Received local notification broadcast");
        String stringExtra = intent.getStringExtra("tmdb");
        // a broadcast without an id gets a generated one
        if (stringExtra == null || stringExtra.isEmpty()) {
            stringExtra = String.valueOf(AppUtils.generateId());
            intent.putExtra("tmdb", stringExtra);
        }
        Intent intent2 = new Intent(context, (Class<?>) NotificationHandlerService.class);
        // putExtras copies every extra of the received broadcast, so the generated id must be
        // written above before this copy.
        intent2.putExtras(intent);
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.homeFragment.disposables;
        NotificationCallable notificationCallable = new NotificationCallable(this, stringExtra);
        io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.fromCallable(notificationCallable);
        io.reactivex.rxjava3.core.Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        io.reactivex.rxjava3.core.Single subscribeOn = source.subscribeOn(ioScheduler);
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        // subscribeOn runs the callable off the main thread, and observeOn delivers the result to
        // both callbacks on the Android main thread.
        io.reactivex.rxjava3.core.Single observeOn = subscribeOn.observeOn(mainScheduler);
        ServiceStarter onSuccess = new ServiceStarter(this, context, intent2, stringExtra);
        MultiActionListener onFailure = new MultiActionListener(stringExtra, 7);
        io.reactivex.rxjava3.disposables.Disposable observer = observeOn.subscribe(onSuccess, onFailure);

        // Adding the subscription to the fragment's CompositeDisposable means disposing that
        // composite cancels work still pending.
        disposables.add(observer);
    }
}
