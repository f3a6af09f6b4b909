/*
 * Gives a payment-card layout a binding that binds no data. It maps three view ids to slots 1 to 3
 * and keeps only the pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

/**
 * Binding with no variables: the dirty flag is only set by invalidateAll() and cleared by executeBindings().
 */
public final class PaymentCardBindingImpl extends BindingBase {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.lyt_parent, 1);
      VIEW_IDS.put(R.id.cardview_payment, 2);
      VIEW_IDS.put(R.id.image, 3);
   }

   public PaymentCardBindingImpl(Object component, View root, int localFieldCount) {
      // The component, root and local-field count go to the base class unchanged; this class adds
      // no fields that need setup.
      super(component, root, localFieldCount);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Reading under the same lock as invalidateAll() and executeBindings() means the answer
         // reflects the latest completed set or clear.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   /**
    * Every variable id is refused, because this binding holds no variables.
    */
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
