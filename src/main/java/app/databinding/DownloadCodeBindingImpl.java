/*
 * A binding for a layout with three ids, bt_close, download_message and bt_getcode, that accepts
 * no variables and writes nothing to its views. It keeps only a dirty flag, which invalidateAll
 * sets to 1, executeBindings resets to 0, and hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class DownloadCodeBindingImpl extends BindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.bt_close, 1);
        viewIds.put(R.id.download_message, 2);
        viewIds.put(R.id.bt_getcode, 3);
    }

    public DownloadCodeBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Returns false for every field id, so no observable change ever marks this binding dirty;
        // only invalidateAll does.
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
