/*
 * Binds the phone verification form. The public constructor maps the inflated tree into nine
 * slots, and the private one hands six of them to LoginFormBinding, then tags the root and runs a
 * first invalidation. No variables are declared, so later passes only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class PhoneVerificationBinding extends LoginFormBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.timeOut, 2);
        sViewsWithIds.put(R.id.phoneVerificationLinear, 3);
        sViewsWithIds.put(R.id.countryCode, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.btnSend, 6);
        sViewsWithIds.put(R.id.btnVerify, 7);
        sViewsWithIds.put(R.id.smsResend, 8);
    }

    public PhoneVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 holds the outer LinearLayout and slots 1 to 8 come from
        // sViewsWithIds; the null argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PhoneVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[6], (LinearLayout) bindings[7],
                (EditText) bindings[4], (EditText) bindings[5], (TextView) bindings[8], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then replaces the
        // initial -1 flags with 1 so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1l;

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
        return  false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingIndex) {
        return false ;
    }


    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
