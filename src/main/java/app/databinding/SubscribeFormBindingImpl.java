package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elsator.R;

/**
 * Binding for a layout with no bound variables: every dirty bit is only ever cleared, never used
 * to update a view.
 */
public final class SubscribeFormBindingImpl extends ProgressLayoutBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // The values are slots in the view array the base class fills; each id must map to a
      // distinct slot.
      VIEW_IDS.put(R.id.form_container, 1);
      VIEW_IDS.put(R.id.sumbit_subscribe, 2);
      VIEW_IDS.put(R.id.loader, 3);
   }

   public SubscribeFormBindingImpl(androidx.databinding.DataBindingComponent component, View root, LinearLayout formContainer, ProgressBar loader, LinearLayout submitSubscribe) {
      super(component, root, formContainer, loader, submitSubscribe);
   }

   @Override
   public final void executeBindings() {
      // Clearing under the lock means a flag set concurrently by invalidateAll() is either seen before this
      // point or survives it.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any non-zero flag counts as pending; the lock keeps the read consistent with invalidateAll() and executeBindings().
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
         // Bit 1 is the only flag this class uses, so setting rather than OR-ing loses nothing.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change notification can dirty this binding.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
