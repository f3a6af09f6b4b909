/*
 * Binding for a two-button layout (close and get-code ids at slots 1 and 2 of VIEW_IDS), built
 * through ViewBindingBase with no variables. Its flag methods only record a pending rebind:
 * invalidateAll sets 1 and requests one, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class VerifyCodeBinding extends ViewBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so nothing is pending until invalidateAll runs; the constructor does not call
     * it.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bt_close, 1);
        VIEW_IDS.put(R.id.bt_getcode, 2);
    }

    public VerifyCodeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Refuses every variable, whatever the id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
