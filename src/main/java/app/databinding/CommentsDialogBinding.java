/*
 * Binds the comments dialog layout, which has no variables and no observed fields. sViewsWithIds
 * lists the views to look up by id. The dirty-flag methods only keep the binding lifecycle
 * working: a rebind clears the flag and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class CommentsDialogBinding extends BindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Each layout id maps to the slot at which its view is stored, from 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout_comment_back, 1);
        sViewsWithIds.put(R.id.comment_total, 2);
        sViewsWithIds.put(R.id.bt_close, 3);
        sViewsWithIds.put(R.id.image_view_comment_dialog_empty, 4);
        sViewsWithIds.put(R.id.rv_comments, 5);
        sViewsWithIds.put(R.id.no_comment_found, 6);
        sViewsWithIds.put(R.id.comment_message, 7);
        sViewsWithIds.put(R.id.add_comment_btn, 8);
    }

    public CommentsDialogBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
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
            // Any non-zero flag makes hasPendingBindings report true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
