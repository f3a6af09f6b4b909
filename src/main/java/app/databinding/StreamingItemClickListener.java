/*
 * Concrete binding for a layout of four text entries with ids title, share, download_from_link and
 * copy_link. It forwards four TextViews to QuadTextBinding and binds no data, so its methods only
 * track whether a pass was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class StreamingItemClickListener extends QuadTextBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0; invalidateAll sets it to 1 and executeBindings clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.share, 2);
        sViewsWithIds.put(R.id.download_from_link, 3);
        sViewsWithIds.put(R.id.copy_link, 4);
    }

    public StreamingItemClickListener(
            DataBindingComponent bindingComponent,
            View rootView,
            TextView playInptlab,
            TextView download,
            TextView shareIt,
            TextView copyIt
    ) {
        // The four TextViews share one type, so their order must match QuadTextBinding's
        // parameters by position; a swap compiles and silently places the views under the wrong
        // names.
        super(bindingComponent, rootView, playInptlab, download, shareIt, copyIt);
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
            mDirtyFlags = 0x1L;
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
