/*
 * A movie-row binding that binds no variable and ignores every field change. Its executeBindings
 * only clears pendingFlags, so hasPendingBindings is true only from invalidateAll until the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class MovieItemBinding9 extends ContainerBinding {

    /**
     * Maps five layout ids to lookup slots 1 through 5.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long pendingFlags;

    static {
        viewIdToIndex.put(R.id.item_movie_image, 1);
        viewIdToIndex.put(R.id.mgenres, 2);
        viewIdToIndex.put(R.id.btn_premuim, 3);
        viewIdToIndex.put(R.id.movietitle, 4);
        viewIdToIndex.put(R.id.movie_premuim, 5);
    }

    public MovieItemBinding9(DataBindingComponent bindingComponent,
                           View root, ViewGroup itemMovieImage) {
        super(bindingComponent,
                root, itemMovieImage);
    }

    /**
     * Every field change returns false, so no change triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before the rebind request, so a pending pass is already visible to
        // hasPendingBindings.
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }
    /**
     * No variable id is recognised; each call returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
