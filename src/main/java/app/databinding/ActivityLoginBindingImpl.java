/*
 * Binds the login screen's views. The public constructor has ViewDataBinding.mapBindings collect
 * 22 slots from the inflated hierarchy: slot 0 is read as the root ConstraintLayout, and slots 1
 * to 21 are found through the id table. The private constructor casts each slot to its widget type
 * and hands sixteen of them to LoginBaseBinding. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets. The lock on the instance
 * keeps that flag consistent between the thread that invalidates and the one that executes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.elsator.R;

public final class ActivityLoginBindingImpl extends LoginBaseBinding {

    /**
     * Maps each view id of the login layout to its slot in the array mapBindings fills. For
     * example, R.id.btn_login goes to slot 13, which the private constructor casts to
     * LinearLayout. Every slot number must stay below the 22 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a pending pass is reported even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_image, 1);
        sViewsWithIds.put(R.id.textViewCheckingAuth, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.code_access_enable, 4);
        sViewsWithIds.put(R.id.til_password_code, 5);
        sViewsWithIds.put(R.id.btn_enter_password_access, 6);
        sViewsWithIds.put(R.id.text_get_code, 7);
        sViewsWithIds.put(R.id.form_container, 8);
        sViewsWithIds.put(R.id.logo_image_top, 9);
        sViewsWithIds.put(R.id.til_email, 10);
        sViewsWithIds.put(R.id.til_password, 11);
        sViewsWithIds.put(R.id.forget_password, 12);
        sViewsWithIds.put(R.id.btn_login, 13);
        sViewsWithIds.put(R.id.go_to_register, 14);
        sViewsWithIds.put(R.id.btn_support, 15);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_top, 16);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_left, 17);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_right, 18);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_bottom, 19);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_left, 20);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_right, 21);
    }

    public ActivityLoginBindingImpl(
            DataBindingComponent bindingComponent,
            View rootView
    ) {
        // The 22 is the slot count, one more than the highest index in sViewsWithIds (21), so
        // every mapped view has a place; the null gives mapBindings no included-layout
        // information.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 22, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        // Each cast throws ClassCastException if the view found for that slot has another type, so
        // a widget type changed in the layout must be changed here too. The argument order must
        // follow LoginBaseBinding's constructor position by position.
        super(bindingComponent, rootView,
                (Button) bindings[6],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[12],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[14],
                (ProgressBar) bindings[3],
                (ImageView) bindings[9],
                (ImageView) bindings[1],
                (Button) bindings[7],
                (TextView) bindings[2],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[5]);
        // The guideline views are only type-checked, not kept
        Guideline guidelineBottom = (Guideline) bindings[19];
        Guideline guidelineLeft = (Guideline) bindings[17];
        Guideline guidelineRight = (Guideline) bindings[18];
        Guideline guidelineSeekLeft = (Guideline) bindings[20];
        Guideline guidelineSeekRight = (Guideline) bindings[21];
        Guideline guidelineTop = (Guideline) bindings[16];
        // The root layout's tag is cleared before setRootTag links rootView to this binding;
        // invalidateAll then flags the first pass and asks for a rebind.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the flag starts at
            // -1 and invalidateAll sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound in this layout, so a pass consists only of clearing the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this
        // instance's monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are tracked, so every field id is reported as unhandled.
                return false;
        }
    }
    /**
     * Returns false for every id, so this binding accepts no layout variables.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
