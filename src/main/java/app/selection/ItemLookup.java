package app.selection;

import android.view.MotionEvent;

/**
 * Finds the list row under a touch, for selecting rows by touch.
 */
public abstract class ItemLookup<K> {

    /** The row under the touch, or null outside rows. */
    public abstract Details<K> getDetails(MotionEvent e);

    /** Position and key of one row at the moment of a touch. */
    public abstract static class Details<K> {
        public abstract int getPosition();

        public abstract K getKey();
    }
}
