/*
 * Wraps a name-and-URL form whose four views are passed in ready-made rather than looked up here.
 * No data is observed: invalidateAll sets one dirty bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsator.R;

public final class UrlFormBinding extends CredentialsFormBinding  {

    public static final SparseIntArray VIEW_ID_KEYS = new SparseIntArray();
    static {
        VIEW_ID_KEYS.put(R.id.layout_name, 1);
        VIEW_ID_KEYS.put(R.id.name, 2);
        VIEW_ID_KEYS.put(R.id.layout_url, 3);
        VIEW_ID_KEYS.put(R.id.url, 4);
    }
    /**
     * Starts at 0, unlike the other bindings, so nothing is pending until invalidateAll() is called.
     */
    public long mDirtyFlags;

    /**
     * Neither calls invalidateAll nor tags the root, so constructing this binding requests no
     * rebind.
     */
    public UrlFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextInputLayout layoutName, TextInputLayout layoutUrl, TextInputEditText name, TextInputEditText url) {
        super(bindingComponent, root, layoutName, layoutUrl, name, url);
    }

    /**
     * True only when invalidateAll() has set bit 0 and executeBindings() has not yet cleared it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes bit 0 rather than ORing it, so two calls before a bind still leave exactly
            // one pending flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Always false, because no field is observed.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0L;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
