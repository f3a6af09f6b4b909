/*
 * Wraps an animated vector icon so a caller can start, stop and query it as an Animatable. create
 * builds the wrapped drawable, and the three Animatable methods forward to it only when it is
 * itself Animatable.
 */
package app.graphics;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * An animated vector icon (e.g. play_to_pause) that an ImageButton shows and start() plays once.
 */
public final class AnimatedIcon extends DrawableWrapper implements Animatable {

    private AnimatedIcon(Drawable drawable) {
        super(drawable);
    }

    public static AnimatedIcon create(Context context, int resId) {
        Drawable drawable = AnimatedVectorDrawableCompat.create(context, resId);
        // When the compat loader returns null, the platform drawable for the same resource is
        // used.
        if (drawable == null) {
            drawable = context.getDrawable(resId);
        }
        return new AnimatedIcon(drawable);
    }

    @Override
    public void start() {
        // A wrapped drawable that cannot animate makes start and stop do nothing.
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    @Override
    public void stop() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }

    @Override
    public boolean isRunning() {
        // A drawable that cannot animate always reports false.
        return getDrawable() instanceof Animatable && ((Animatable) getDrawable()).isRunning();
    }
}
