/*
 * Binds a live item row layout that has no variables or observed fields. The constructor passes
 * its views and component to BaseLiveItemBinding. The dirty-flag methods only track whether a
 * rebind is pending, since executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class LiveItemBinding extends BaseLiveItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot, 1 to 4, in the binding's view array.
        sViewsWithIds.put(R.id.itemMovieImage, 1);
        sViewsWithIds.put(R.id.qualities, 2);
        sViewsWithIds.put(R.id.view_islive, 3);
        sViewsWithIds.put(R.id.movietitle, 4);
    }

    public LiveItemBinding(final View view, final LinearLayout linearLayout, final TextView textView, final TextView textView2, final CircularImageView circularImageView, final DataBindingComponent dataBindingComponent) {
        super(view, linearLayout, textView, textView2, circularImageView, dataBindingComponent);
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returning false reports that no observed field change is handled; this class registers
        // none.
        return false;
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
