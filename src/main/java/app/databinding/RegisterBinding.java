/*
 * Binds the registration form layout. mapBindings fills a 16-slot array from the view tree, and
 * the private constructor casts the slots and hands them to AuthFormBinding. The root is then
 * tagged and a first bind is scheduled. No data is observed, so binding work only sets and clears
 * a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.elsator.R;

public final class RegisterBinding extends AuthFormBinding  {

    /**
     * Ids cover slots 1 to 15. Slot 0, the root ConstraintLayout, has no entry, and 15 is the last
     * index of the 16 slots passed to mapBindings.
     */
    public static final SparseIntArray VIEW_ID_KEYS = new SparseIntArray();
    static {
        VIEW_ID_KEYS.put(R.id.splash_image, 1);
        VIEW_ID_KEYS.put(R.id.loader, 2);
        VIEW_ID_KEYS.put(R.id.form_container, 3);
        VIEW_ID_KEYS.put(R.id.logo_image_top, 4);
        VIEW_ID_KEYS.put(R.id.til_name, 5);
        VIEW_ID_KEYS.put(R.id.til_email, 6);
        VIEW_ID_KEYS.put(R.id.til_password, 7);
        VIEW_ID_KEYS.put(R.id.btn_register, 8);
        VIEW_ID_KEYS.put(R.id.go_to_login, 9);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_top, 10);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_left, 11);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_right, 12);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_bottom, 13);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_seek_left, 14);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_seek_right, 15);
    }
    /**
     * Starts as -1 so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    public RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_ID_KEYS));
    }
    /**
     * The superclass receives slots 0 to 9 in its own parameter order. A different view class
     * under one of those ids makes its cast throw ClassCastException.
     */
    private RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[7]);

        // rootLayout is inherited and assigned by the super call above, so this line must follow
        // it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Bit 0 is the only bit this class uses, so setting it marks the whole binding
            // pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // No observable field is registered, so no change is ever reported as needing a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        // No view is written; a bind only clears the flag, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Every variableId returns false, since the layout declares no variables this binding handles.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
