/*
 * Concrete row binding that passes its one layout up to RowBinding and maps the row_title and
 * contentall ids to slots 1 and 2. It holds no variables and changes no view, keeping only a dirty
 * flag that invalidateAll sets to 1, executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class RowBindingImpl extends RowBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.row_title, 1);
        viewIds.put(R.id.contentall, 2);
    }

    public RowBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout rowLayout) {
        super(bindingComponent, root, rowLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the flag write and the rebind request
        // are not done under the same lock.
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
