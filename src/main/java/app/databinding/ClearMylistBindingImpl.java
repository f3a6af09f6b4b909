/*
 * Binds a dialog layout whose close and action views are held by the CodeDialogBinding base. With
 * no variables or observed fields, the only state is one dirty bit: invalidateAll() sets it and
 * requests a rebind, and executeBindings() clears it so that hasPendingBindings() returns false
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.balysv.materialripple.MaterialRippleLayout;

public final class ClearMylistBindingImpl extends CodeDialogBinding  {

    /**
     * Maps bt_close and bt_getcode to slots 1 and 2. The table is filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.bt_close, 1);
        sViewsWithIds.put(com.elsator.R.id.bt_getcode, 2);
    }
    public long mDirtyFlags;

    public ClearMylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton button,
            MaterialRippleLayout rippleLayout) {
        super(bindingComponent, root, button, rippleLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the pending rebind that hasPendingBindings() reports.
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
    /**
     * There are no variables, so every id is rejected.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
