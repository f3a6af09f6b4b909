package com.elsator.ui.notifications;

import android.app.NotificationChannel;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.elsator.R;
import com.elsator.data.local.EasyPlexDatabase;

import java.util.Date;

import app.dao.StreamDao2;
import app.notifications.handlers.NotificationErrorConsumer;
import app.notifications.handlers.RewardGrantTask;
import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.RecordItem;

/**
 * Stores a received notification in the notifications table (LocalNotificationReceiver starts it
 * with the notification's extras: tmdb, title, backdrop, overview, type, link, imdb). It runs in the
 * foreground while the row is written (RewardGrantTask) and stops that start request when done or
 * on failure (NotificationErrorConsumer).
 */
public class NotificationHandlerService extends Service {
    /** Its own channel: the pushes' channel (NotificationManager.CHANNEL_ID) keeps its default importance. */
    public static final String CHANNEL_ID = "notification_processing";
    public static final int FOREGROUND_ID = 7301;

    /** The app database (MemberInjectorAdapter injects it as the notification dependency). */
    public EasyPlexDatabase dependency;
    public Repository repository;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        repository = new Repository(dependency.getSearchDao());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(android.app.NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.notification_processing), android.app.NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(FOREGROUND_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.mainlogo)
                .setContentTitle(getString(R.string.notification_processing))
                .build());
        RecordItem record = new RecordItem();
        String tmdb = intent == null ? null : intent.getStringExtra("tmdb");
        record.rank = tmdb == null ? 0 : parseId(tmdb);
        if (intent != null) {
            record.label = intent.getStringExtra("title");
            record.detail = intent.getStringExtra("backdrop");
            record.extra = intent.getStringExtra("overview");
            record.note = intent.getStringExtra("type");
            record.tag = intent.getStringExtra("link");
            record.source = intent.getStringExtra("imdb");
        }
        record.createdDate = new Date();
        Completable.fromAction(new RewardGrantTask(this, record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    stopForeground(true);
                    stopSelf(startId);
                }, new NotificationErrorConsumer(this, startId));
        return START_NOT_STICKY;
    }

    private static int parseId(String tmdb) {
        try {
            return Integer.parseInt(tmdb.trim());
        } catch (NumberFormatException e) {
            return tmdb.hashCode();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The notifications store of the service (the notifications table's DAO). */
    public static final class Repository {
        public final StreamDao2 notificationDao;

        public Repository(StreamDao2 notificationDao) {
            this.notificationDao = notificationDao;
        }
    }
}
