/*
 * Binds a spinner-and-list screen whose root frame, spinner and recycler view are kept by the
 * SpinnerListBinding base. Its only state is one dirty bit. That bit answers hasPendingBindings()
 * between invalidateAll() and the next executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Binding with no variables; executeBindings() only clears the dirty flags.
 */
public final class GenreFragmentBindingImpl extends SpinnerListBinding  {

    /**
     * Maps four view ids to slots 1 to 4. The table is built once at class load and shared by
     * every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.planets_spinner, 1);
        sViewsWithIds.put(com.elsator.R.id.recyclerView, 2);
        sViewsWithIds.put(com.elsator.R.id.noMoviesFound, 3);
        sViewsWithIds.put(com.elsator.R.id.noResults, 4);
    }
    public long mDirtyFlags;

    public GenreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout rootLayout,
            SmartMaterialSpinner spinner, RecyclerView recyclerView) {
        super(bindingComponent, root, rootLayout, spinner, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in; with only one bit in use, the
                // result is the same.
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
        // Nothing is registered, so every change callback is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags makes hasPendingBindings() return false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
