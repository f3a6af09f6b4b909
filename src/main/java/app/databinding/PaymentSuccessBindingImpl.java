package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elsator.R;

/**
 * Payment success binding with no variables; the dirty flag only records a rebind request.
 */
public final class PaymentSuccessBindingImpl extends ViewGroupBindingBase {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Each id has its own slot; the values must stay distinct.
      VIEW_IDS.put(R.PlayerViewIds.movie_image, 1);
      VIEW_IDS.put(R.PlayerViewIds.movietitle, 2);
      VIEW_IDS.put(R.PlayerViewIds.close_payment_success, 3);
   }

   public PaymentSuccessBindingImpl(f1.f_2 component, View root, ViewGroup group) {
      super(component, root, group);
   }

   @Override
   public final void f() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean i() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void k() {
      synchronized(this) {
         // A single bit; overwriting it is equivalent to OR-ing.
         this.mDirtyFlags = 1L;
      }

      this.p();
   }

   @Override
   public final boolean n(int localFieldId, int fieldId, Object object) {
      // No observable fields, so this always returns false.
      return false;
   }
}
