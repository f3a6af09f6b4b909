/*
 * Binds a payment card item made of an image inside a ripple layout. It declares no variables, so
 * its binding cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class PaymentCardBinding extends RippleImageItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps three item view ids to slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_parent, 1);
        sViewsWithIds.put(R.id.cardview_payment,2);
        sViewsWithIds.put(R.id.image,3);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingIndex) {

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it keeps hasPendingBindings true until executeBindings
            // resets the word to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public PaymentCardBinding(DataBindingComponent bindingComponent, View root, ImageView image,
                              MaterialRippleLayout layout) {
        super(bindingComponent, root, image, layout);

    }


    /**
     * Defaults to 0, so nothing is pending before the first invalidateAll.
     */
    public long mDirtyFlags;
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
