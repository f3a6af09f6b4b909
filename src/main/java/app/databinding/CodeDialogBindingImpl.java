/*
 * A binding for a dialog with two ids, bt_close and bt_getcode, that accepts no variables and sets
 * nothing on its views. Its only state is a dirty flag: invalidateAll raises it to 1,
 * executeBindings drops it to 0, and hasPendingBindings reports which of the two it holds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class CodeDialogBindingImpl extends NotificationItemBinding  {

    /**
     * Maps each layout id to a slot number, 1 for bt_close and 2 for bt_getcode.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.bt_close, 1);
        viewIds.put(R.id.bt_getcode, 2);
    }

    public CodeDialogBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written under this object's lock, and requestRebind is called only
                // after the lock is released. executeBindings only clears the flag, so a rebind
                // changes no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings() clears the flag.
     */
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
