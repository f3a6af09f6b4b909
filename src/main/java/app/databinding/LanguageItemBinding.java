/*
 * Binding for a language row with a root layout, a name text view and a circular flag image,
 * passed to CircularAvatarBinding in the order root, layout, name, flag, component. It binds no
 * variables, so invalidateAll and executeBindings only set and clear a dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class LanguageItemBinding extends CircularAvatarBinding {


    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.rootLayout, 1);
        viewIdIndex.put(R.id.userProfile, 2);
        viewIdIndex.put(R.id.langFlag, 3);
        viewIdIndex.put(R.id.langName, 4);
    }

    public LanguageItemBinding(View root, LinearLayout rootLayout, TextView langName, CircularImageView langFlag, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, rootLayout, langName, langFlag, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Nothing is observed, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at zero; invalidateAll sets it to 1 and executeBindings resets it, so
     * hasPendingBindings is true only between those two calls.
     */
    public long mDirtyFlags;
    /**
     * Every variable id is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
