/*
 * Handles an error from adding a notification: it logs the throwable under a Timber tag, then
 * takes the service out of the foreground and stops it.
 */
package app.notifications.handlers;

import android.app.Service;

import com.elsator.ui.notifications.NotificationHandlerService;

public final class NotificationErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final NotificationHandlerService service;
    public final int startId;

    public NotificationErrorConsumer(NotificationHandlerService notificationHandlerService, int i) {
        this.service = notificationHandlerService;
        this.startId = i;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        timber.log.Timber.tag("NotificationHandlerServ").e(th, "Error adding notification");
        Service service = this.service;
        // Passing true removes the foreground notification as well; stopSelf(startId) then stops
        // the service only if no newer start request has arrived.
        service.stopForeground(true);
        service.stopSelf(this.startId);
    }
}
