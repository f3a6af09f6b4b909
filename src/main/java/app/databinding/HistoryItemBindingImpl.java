/*
 * Binds a grid item whose image, title, delete button and container are held by the ItemFavBinding
 * base. It has no variables or observables. invalidateAll() marks one dirty bit and requests a
 * rebind, and executeBindings() only clears that bit, so nothing here writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.util.GridItemImageView;

public final class HistoryItemBindingImpl extends ItemFavBinding  {

    /**
     * Maps item_movie_image, deleteFromHistory and movietitle to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.item_movie_image, 1);
        sViewsWithIds.put(com.elsator.R.id.deleteFromHistory, 2);
        sViewsWithIds.put(com.elsator.R.id.movietitle, 3);
    }
    public long mDirtyFlags;

    /**
     * The argument order (button, image, title, container) matches ItemFavBinding's constructor
     * exactly.
     */
    public HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton button, GridItemImageView image,
            TextView title, LinearLayout container) {
        super(bindingComponent, root, button, image, title, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; invalidateAll() sets it and requestRebind() schedules the pass.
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
        // Returns false for every field, since no observable was ever registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing just makes hasPendingBindings() return false.
            mDirtyFlags = 0;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
