/*
 * Concrete list binding that hands its three views to MovieListBinding, which also sets the
 * recycler and emptyView aliases; viewIds maps the recyclerView, noMoviesFound and noResults ids
 * to slots 1 to 3. It accepts no variables and writes nothing to its views. It keeps only a dirty
 * flag, which invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class MovieListBindingImpl extends MovieListBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.noMoviesFound, 2);
        viewIds.put(R.id.noResults, 3);
    }

    public MovieListBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            LinearLayout layoutEmpty, RecyclerView recyclerList) {
        super(bindingComponent, root, rootLayout, layoutEmpty, recyclerList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing under the lock means a later hasPendingBindings call returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
