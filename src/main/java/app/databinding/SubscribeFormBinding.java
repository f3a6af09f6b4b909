/*
 * Binds no data for a subscribe form. invalidateAll(), executeBindings() and hasPendingBindings()
 * only set, clear and test one dirty flag under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class SubscribeFormBinding extends ViewBindingBase {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // The form container, submit button and loader ids map to slots 1 to 3.
      VIEW_IDS.put(R.id.form_container, 1);
      VIEW_IDS.put(R.id.sumbit_subscribe, 2);
      VIEW_IDS.put(R.id.loader, 3);
   }

   /**
    * The constructor arguments pass straight to ViewBindingBase, and no views are stored here.
    */
   public SubscribeFormBinding(Object component, View root, int localFieldCount) {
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
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The only flag this class uses; executeBindings() clears it without touching any view.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is registered, so no change notification ever triggers a rebind.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
