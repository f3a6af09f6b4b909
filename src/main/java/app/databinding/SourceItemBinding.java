/*
 * Binding for a source list row with a name, a URL and a menu button, and no expressions. It
 * tracks only a pending-refresh bit, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class SourceItemBinding extends ItemHeaderBinding {
    /**
     * The map is created inline before the static block fills it, because static initializers run
     * in source order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.name, 1);
        viewIdMap.put(R.id.url, 2);
        viewIdMap.put(R.id.menu, 3);
    }

    /**
     * The base class receives menuButton, nameText and urlText in that order, which differs from
     * the id map's order of name, url and menu slots.
     */
    public SourceItemBinding(DataBindingComponent dataBindingComponent, View view, ImageButton menuButton, TextView nameText, TextView urlText) {
        super(dataBindingComponent, view, menuButton, nameText, urlText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 1 and requests a rebind, so hasPendingBindings reports true until the next
     * executeBindings.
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

    /** The row has no variables. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
