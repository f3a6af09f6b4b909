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

import f1.f_2;
import f1.p_2;

/**
 * Resolves its views from the root itself rather than receiving them, using the id map below.
 */
public final class PaymentStatusBindingImpl extends PaymentStatusBinding  {

    /**
     * Slots one to six follow this order; slot zero holds the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_bar_layout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.logo_image_top, 3);
        viewIds.put(R.id.payment_status, 4);
        viewIds.put(R.id.payment_id, 5);
        viewIds.put(R.id.btn_start_watching, 6);
    }

    public PaymentStatusBindingImpl(f_2 bindingComponent, View root) {
        // Seven slots cover the root plus the six mapped ids; the count must grow if an id is
        // added here.
        this(bindingComponent, root, p_2.m(bindingComponent, root, 7, null, viewIds));
    }
    private PaymentStatusBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // Indexes must match the id map: six is the start button, five the payment id, four the
        // status text.
        super(bindingComponent, root
            , (Button) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // the remaining views are only type-checked, not kept
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        // Casting still fails fast if the layout gives a view of another type.
        ImageView logoImage = (ImageView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);

        // Attaches this binding to the root before the first rebind is requested.
        s(root);
        // Marks the binding dirty so the first pass runs.
        k();
    }

    /**
     * Replaces the all-ones start value with a single dirty bit and schedules a rebind.
     */
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }


    /**
     * Nothing is bound, so executing only clears the flags.
     */
    @Override
    public final void f() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
