/*
 * Receives the result of a Glide image load and posts a plain notification with a title and
 * subtitle. A loaded bitmap is written into slot 0 of the caller's array and then shown. A failed
 * load shows a placeholder drawable decoded from resources, and the array is left as it was.
 */
package app.notifications.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.elsator.R;
import com.elsator.ui.notifications.NotificationManager;

public final class NotificationImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * Shared with the caller; slot 0 receives the loaded bitmap and is the only slot written.
     */
    public final Bitmap[] bitmaps;
    public final NotificationManager manager;
    public final String subtitle;
    public final String title;

    public NotificationImageTarget(NotificationManager notificationManager, Bitmap[] bitmapArr, String str, String str2) {
        this.manager = notificationManager;
        this.bitmaps = bitmapArr;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        NotificationManager.showNotification(this.manager, BitmapFactory.decodeResource(this.manager.getResources(), R.drawable.placehoder_episodes), this.title, this.subtitle);
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition imageTransition) {
        Bitmap bitmap = (Bitmap) obj;
        this.bitmaps[0] = bitmap;
        NotificationManager.showNotification(this.manager, bitmap, this.title, this.subtitle);
    }
}
