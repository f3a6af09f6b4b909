package app.ui.home;

import java.util.concurrent.Callable;

/**
 * Whether the notification of a title (its "tmdb" id) is already stored in the notifications
 * table: ServiceStarter starts the notification service only for a new one. Runs on the io
 * scheduler (a Room query). An id that is not a number was never stored.
 */
public final class NotificationCallable implements Callable<Boolean> {
    public final LocalNotificationReceiver owner;
    public final String tmdbKey;

    public NotificationCallable(LocalNotificationReceiver owner, String tmdbKey) {
        this.owner = owner;
        this.tmdbKey = tmdbKey;
    }

    @Override
    public final Boolean call() {
        int id;
        try {
            id = Integer.parseInt(tmdbKey);
        } catch (NumberFormatException e) {
            return false;
        }
        return owner.homeFragment.apiService.sourcesService.dao.exists(id);
    }
}
