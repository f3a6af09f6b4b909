/*
 * Receives the result of a Glide image load and posts a detailed notification built from the
 * title, subtitle and extra text. A loaded bitmap is written into slot 0 of the caller's array and
 * then shown. If the load fails, a placeholder drawable from resources is decoded and shown
 * instead, and the array is left unchanged.
 */
package app.notifications.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.elsator.R;
import com.elsator.ui.notifications.NotificationManager;

public final class NotificationBitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final String title;
    /**
     * An array shared with the caller; only slot 0 is written, and only on success.
     */
    public final Bitmap[] bitmaps;
    public final String subtitle;
    public final String extra;
    public final NotificationManager manager;

    public NotificationBitmapTarget(NotificationManager notificationManager, Bitmap[] bitmapArr, String str, String str2, String str3) {
        this.manager = notificationManager;
        this.bitmaps = bitmapArr;
        this.title = str;
        this.subtitle = str2;
        this.extra = str3;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The placeholder is decoded again on every failure.
        Bitmap bitmap = BitmapFactory.decodeResource(this.manager.getResources(), R.drawable.placehoder_episodes);
        String str = this.subtitle;
        final String string = this.extra;

        NotificationManager.showDetailedNotification(this.manager, bitmap, this.title, str, string);
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition imageTransition) {
        Bitmap bitmap = (Bitmap) obj;
        this.bitmaps[0] = bitmap;
        NotificationManager.showDetailedNotification(this.manager, bitmap, this.title, this.subtitle, this.extra);
    }
}
