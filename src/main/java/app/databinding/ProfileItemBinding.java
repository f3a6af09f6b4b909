/*
 * Concrete binding for a profile grid item. It hands a FrameLayout and a ConstraintLayout to
 * FrameConstraintBinding and otherwise keeps only a dirty flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class ProfileItemBinding extends FrameConstraintBinding {

    /**
     * Maps five view ids of the item to slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Zero at construction; invalidateAll sets it to 1, making hasPendingBindings true, and
     * executeBindings returns it to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.itemMovieImage, 2);
        sViewsWithIds.put(R.id.movie_premuim, 3);
        sViewsWithIds.put(R.id.hasNewEpisodes, 4);
        sViewsWithIds.put(R.id.profileTitle, 5);
    }

    public ProfileItemBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            FrameLayout movieHasDownload,
            ConstraintLayout premuim
    ) {
        // The two views go to the base in the order movieHasDownload, then premuim. Their types
        // differ, so swapping them would not compile.
        super(bindingComponent, rootView, movieHasDownload, premuim);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
