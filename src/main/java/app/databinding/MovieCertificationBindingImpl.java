/*
 * Binds a certification header whose LinearLayout and TextView are kept by the HeaderItemBinding
 * base. With no variables or observables, its logic is one dirty bit: invalidateAll() sets it,
 * executeBindings() clears it, and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MovieCertificationBindingImpl extends HeaderItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only viewMovieCertification has an entry, at slot 1.
        sViewsWithIds.put(com.elsator.R.id.viewMovieCertification, 1);
    }
    public long mDirtyFlags;

    /**
     * The layout and the text go to the base in that order.
     */
    public MovieCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout certificationLayout,
            TextView certificationText) {
        super(bindingComponent, root, certificationLayout, certificationText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind() so the scheduled pass sees pending work.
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
        // No observed fields exist, so every change notification is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings() consistent with invalidateAll() on other threads.
            mDirtyFlags = 0;
        }
    }
    /**
     * Rejects every variable id; there is nothing to set.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
