/*
 * Gives the cast-entry binding a concrete form that binds no data. invalidateAll() sets one dirty
 * bit and asks for a rebind, executeBindings() clears that bit, and hasPendingBindings() reports
 * whether it is still set. Change callbacks and variables are refused with false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class CastItemBindingImpl extends CastItemBinding2 {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // The image and title view ids map to slots 1 and 2; the table is filled once, when the
      // class loads.
      VIEW_IDS.put(R.id.itemCastImage, 1);
      VIEW_IDS.put(R.id.casttitle, 2);
   }

   public CastItemBindingImpl(View root, LinearLayout itemContainer, TextView castTitle, CircularImageView castImage, androidx.databinding.DataBindingComponent component) {
      super(root, itemContainer, castTitle, castImage, component);
   }

   @Override
   public final void executeBindings() {
      // The flags are read and written only inside synchronized(this), so the test in
      // hasPendingBindings() and the reset here see a consistent value.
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
         // A single bit; executeBindings() clears it and does no view work.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   /**
    * Returning false tells the caller that this binding accepts no variable id.
    */
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
