/*
 * Binds a movie card layout without binding data. The constructor forwards its views and flag to
 * CardLayoutBinding, and the lifecycle overrides keep only a dirty-flag word that invalidateAll
 * sets to 1 and executeBindings clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class MovieItemBindingImpl2 extends CardLayoutBinding {

    /**
     * Maps eight layout view ids to bindings-array slots 1 to 8, built once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.itemMovieImage, 2);
        sViewsWithIds.put(R.id.movie_premuim, 3);
        sViewsWithIds.put(R.id.mgenres, 4);
        sViewsWithIds.put(R.id.hasNewEpisodes, 5);
        sViewsWithIds.put(R.id.movietitle, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.view_movie_rating, 8);
    }

    public MovieItemBindingImpl2(DataBindingComponent bindingComponent, View root, FrameLayout cardView,
            ConstraintLayout rootLayout, boolean flag) {
        super(bindingComponent, root, cardView, rootLayout, flag);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests a pass after setting the flag; that pass only clears the flag.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is unhandled and causes no rebind.
        return false;
    }
    /**
     * Every variable id is rejected.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
