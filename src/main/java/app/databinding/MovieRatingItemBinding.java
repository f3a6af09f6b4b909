/*
 * Binding for a rated movie row with no expressions. It only tracks whether a refresh is pending,
 * and executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class MovieRatingItemBinding extends FrameConstraintBinding {
    /**
     * Assigns slots 1 to 7 to seven view ids in the row.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * Passes the frame and constraint layouts to the base class unchanged.
     */
    public MovieRatingItemBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, frameLayout, constraintLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Overwrites the flags with 1 and requests a rebind, so hasPendingBindings stays true until
     * executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so every notification is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cardView, 1);
        viewIdMap.put(R.id.itemMovieImage, 2);
        viewIdMap.put(R.id.movie_premuim, 3);
        viewIdMap.put(R.id.moviePosition, 4);
        viewIdMap.put(R.id.movietitle, 5);
        viewIdMap.put(R.id.rating_bar, 6);
        viewIdMap.put(R.id.view_movie_rating, 7);
    }
    /**
     * Every variable id is rejected.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
