/*
 * Builds the payment status binding straight from a root view. mapBindings collects the views by
 * id into an array; three are kept by the parent class and the others are only cast. The root is
 * then tagged with this binding before the first rebind is requested, and beyond that the class
 * only tracks a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.elsator.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PaymentStatusBindingImpl extends PaymentStatusBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_bar_layout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.logo_image_top, 3);
        viewIds.put(R.id.payment_status, 4);
        viewIds.put(R.id.payment_id, 5);
        viewIds.put(R.id.btn_start_watching, 6);
    }

    public PaymentStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size, one more than the six ids, because viewIds numbers them 1 to 6
        // and slot 0 holds the root, which the private constructor reads as a LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private PaymentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match PaymentStatusBinding's parameters: slot 6 (btn_start_watching) is
        // the button, slot 5 the payment id text and slot 4 the status text.
        super(bindingComponent, root
            , (Button) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // the remaining views are only type-checked, not kept
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ImageView logoImage = (ImageView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);

        // Runs after the views are mapped and the root's tag is cleared. It records this binding
        // on the root so the library can find it from the view, and invalidateAll then schedules
        // the first executeBindings.
        setRootTag(root);
        invalidateAll();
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
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
