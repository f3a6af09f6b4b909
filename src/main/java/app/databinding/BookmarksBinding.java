/*
 * Binds the bookmarks screen. VIEW_IDS gives slots 1 to 3 of the view array to the toolbar, list
 * and empty-view ids. The private constructor casts those slots into the EmptyListBinding fields,
 * with slot 0 as the root coordinator layout. There are no variables or observables, so the flag
 * methods only track whether a rebind is pending: invalidateAll marks it and requests one, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

public final class BookmarksBinding extends EmptyListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.elsator.R.id.toolbar, 1);
        VIEW_IDS.put(R.id.bookmarks_list, 2);
        VIEW_IDS.put(R.id.empty_view_bookmarks_list, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    public BookmarksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private BookmarksBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slot 0 is not in VIEW_IDS; it holds the root CoordinatorLayout, whose tag is cleared
        // just below.
        super(bindingComponent, root, (EmptyRecyclerView) os[2], (CoordinatorLayout) os[0], (TextView) os[3],
                (Toolbar) os[1]);

        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
