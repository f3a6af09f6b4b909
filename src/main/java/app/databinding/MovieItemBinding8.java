/*
 * Binding for a movie card: a FrameLayout root and a ConstraintLayout card go to
 * FrameConstraintBinding, and viewIdIndex lists eight view ids at slots 1 to 8. It binds no
 * variables and observes nothing, so a rebind only clears the dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

public final class MovieItemBinding8 extends FrameConstraintBinding  {


    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.cardView, 1);
        viewIdIndex.put(R.id.itemMovieImage, 2);
        viewIdIndex.put(R.id.movie_premuim, 3);
        viewIdIndex.put(R.id.mgenres, 4);
        viewIdIndex.put(R.id.hasNewEpisodes, 5);
        viewIdIndex.put(R.id.movietitle, 6);
        viewIdIndex.put(R.id.rating_bar, 7);
        viewIdIndex.put(R.id.view_movie_rating, 8);
    }

    public MovieItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout mboundView0, ConstraintLayout cardView) {
        super(bindingComponent, root, mboundView0, cardView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The bit is set under the lock before requestRebind, so hasPendingBindings already
        // reports true when the rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Zero until invalidateAll() runs, so hasPendingBindings() reports nothing pending before that.
     */
    public long mDirtyFlags;
    /**
     * Every variable id is refused with false, so no data reaches this card through binding.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
