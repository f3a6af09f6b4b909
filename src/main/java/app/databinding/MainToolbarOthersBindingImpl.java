/*
 * Binding for the included toolbar layout. It has no expressions or observables, so
 * executeBindings only clears the pending bit and onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class MainToolbarOthersBindingImpl extends ActivityContentBinding {
    /**
     * Maps three view ids to binding slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * Receives views that another caller has located and passes them to the base class unchanged.
     */
    public MainToolbarOthersBindingImpl(DataBindingComponent dataBindingComponent, View view, LinearLayout moreOptionsLayout, ImageView backButton, ImageView logoImage, Toolbar toolbar) {
        super(dataBindingComponent, view, moreOptionsLayout, backButton, logoImage, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reads the flags under the same lock that executeBindings and invalidateAll use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 1, so hasPendingBindings stays true until the next executeBindings clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.MoreOptionsLinear, 1);
        viewIdMap.put(R.id.backbutton, 2);
        viewIdMap.put(R.id.logo_image_top, 3);
    }
    /**
     * Rejects every variable id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
