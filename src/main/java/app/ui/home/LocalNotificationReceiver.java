package app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsator.ui.notifications.NotificationHandlerService;
import app.ui.handlers.MultiActionListener;
import java.util.Objects;
import app.util2.AppUtils;

/**
 * Forwards a local notification to NotificationHandlerService after async work that runs on an IO
 * scheduler, with the result delivered on the main thread.
 */
public final class LocalNotificationReceiver extends BroadcastReceiver {
    public final HomeFragment homeFragment;

    public LocalNotificationReceiver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        bk.a_2.a("TAG").a("Received local notification broadcast");
        String stringExtra = intent.getStringExtra("tmdb");
        // a broadcast without an id gets a generated one
        if (stringExtra == null || stringExtra.isEmpty()) {
            stringExtra = String.valueOf(AppUtils.generateId());
            intent.putExtra("tmdb", stringExtra);
        }
        Intent intent2 = new Intent(context, (Class<?>) NotificationHandlerService.class);
        // All extras are copied, including the "tmdb" id that may have just been generated.
        intent2.putExtras(intent);
        cg.a_2 disposables = this.homeFragment.disposables;
        NotificationCallable notificationCallable = new NotificationCallable(this, stringExtra);
        lg.a_2 source = new lg.a_2<>(notificationCallable);
        mg.b_2 ioScheduler = tg.a_2.b;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        lg.c_2 subscribeOn = new lg.c_2<>(source, ioScheduler);
        bg.i_2 mainScheduler = ag.a_2.a();
        bg.j observeOn = new lg.b_2<>(subscribeOn, mainScheduler);
        ServerPickerPresenter onSuccess = new ServerPickerPresenter(this, context, intent2, stringExtra);
        MultiActionListener onFailure = new MultiActionListener(stringExtra, 7);
        hg.d_2 observer = new hg.d_2<>(onSuccess, onFailure);
        observeOn.a(observer);
        // The observer is added to the fragment's disposables, so the work can be cancelled
        // together with the fragment's other subscriptions.
        disposables.a(observer);
    }
}
