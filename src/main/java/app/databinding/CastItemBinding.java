/*
 * Binds a cast list item with a circular avatar and two text views. It declares no variables, so a
 * binding pass only clears its dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class CastItemBinding extends CircularAvatarItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the three item view ids to slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCast, 1);
        sViewsWithIds.put(R.id.castName, 2);
        sViewsWithIds.put(R.id.caracter, 3);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingIndex) {

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Setting bit 1 and requesting a rebind makes hasPendingBindings report true until the
        // next executeBindings clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public CastItemBinding(View root, LinearLayout rootLayout, TextView text1, TextView text2, CircularImageView avatarImage,
                           DataBindingComponent bindingComponent) {
        super(root, rootLayout, text1, text2, avatarImage, bindingComponent);

    }

    /**
     * Defaults to 0, so a fresh instance reports no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
