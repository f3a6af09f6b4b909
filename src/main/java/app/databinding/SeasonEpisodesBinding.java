/*
 * Concrete binding for a season's episode list, with two views mapped by id. It passes an untyped
 * binding component and a caller-chosen local field count to BindingBase and binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class SeasonEpisodesBinding extends BindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.planets_spinner, 1);
        sViewsWithIds.put(R.id.recycler_view_episodes, 2);
    }

    public SeasonEpisodesBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount
    ) {
        // localFieldCount comes from the caller rather than a constant, so the number of
        // observable slots is whatever the creator passes.
        super(bindingComponent, rootView, localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This class marks invalidation with bit 2 instead of bit 1; any nonzero value makes
            // hasPendingBindings true, and executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
