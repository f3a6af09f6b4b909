/*
 * Binding for a spinner-and-list layout that passes its arguments to NotificationItemBinding and
 * binds no variables. VIEW_IDS gives the spinner and list ids slots 1 and 2, and the flag methods
 * only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class SpinnerRecyclerBinding extends NotificationItemBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.elsator.R.id.planets_spinner, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags;

    public SpinnerRecyclerBinding(Object obj, View root, int i) {
        super(obj, root, i);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so 2 here behaves like the 1 used in the other
            // no-variable bindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
