/*
 * Binds nothing for a payment-success layout and only keeps one dirty flag: invalidateAll() sets
 * it and requests a rebind, executeBindings() clears it, and hasPendingBindings() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elsator.R;

public final class PaymentSuccessBindingImpl extends ViewGroupBindingBase {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // The image, title and close views map to slots 1 to 3 when the class loads.
      VIEW_IDS.put(R.id.movie_image, 1);
      VIEW_IDS.put(R.id.movietitle, 2);
      VIEW_IDS.put(R.id.close_payment_success, 3);
   }

   public PaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent component, View root, ViewGroup group) {
      super(component, root, group);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // The flag is cleared without any view work, because no variable exists to apply.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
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
      // With nothing registered, change notifications are always declined.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
