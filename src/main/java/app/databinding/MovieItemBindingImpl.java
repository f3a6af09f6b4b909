/*
 * A binding whose constructor passes a container view group up to ContainerBinding and keeps no
 * views of its own; viewIds maps five ids to slots 1 through 5. Its state is one dirty flag:
 * invalidateAll sets it to 1 and asks for a rebind, executeBindings resets it to 0 without writing
 * to any view, and hasPendingBindings is true only while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class MovieItemBindingImpl extends ContainerBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.item_movie_image, 1);
        viewIds.put(R.id.type, 2);
        viewIds.put(R.id.substitle, 3);
        viewIds.put(R.id.hasNewEpisodes, 4);
        viewIds.put(R.id.movietitle, 5);
    }

    public MovieItemBindingImpl(DataBindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
