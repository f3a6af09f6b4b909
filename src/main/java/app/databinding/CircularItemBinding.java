/*
 * A list-item binding with no variables and no observed fields. invalidateAll sets one flag and
 * asks for a rebind. The next executeBindings only clears that flag and writes no view, so
 * hasPendingBindings is true only in that gap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class CircularItemBinding extends ProfileHeaderBinding {

    /**
     * Maps four layout ids to lookup slots 1 through 4.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long pendingFlags;

    static {
        viewIdToIndex.put(R.id.itemMovieImage, 1);
        viewIdToIndex.put(R.id.qualities, 2);
        viewIdToIndex.put(R.id.view_islive, 3);
        viewIdToIndex.put(R.id.movietitle, 4);
    }

    public CircularItemBinding(View root,
                             LinearLayout rowLayout, TextView titleView, TextView subtitleView, CircularImageView iconView, DataBindingComponent bindingComponent) {
        super(root,
                rowLayout, titleView, subtitleView, iconView, bindingComponent);
    }

    /**
     * Returning false for every local field and field id means no observable change ever marks
     * this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that hasPendingBindings already reports true
            // when the pass is scheduled.
            pendingFlags = 1;
        }
        requestRebind();
    }
    /**
     * Accepts no variable id: every call returns false and nothing is stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
