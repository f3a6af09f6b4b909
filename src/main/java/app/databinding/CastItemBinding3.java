/*
 * Binds a cast item whose views are handed to its constructor already found. No data is bound, so
 * invalidateAll only marks the binding dirty and asks for a rebind, executeBindings clears the
 * mark, and hasPendingBindings reports whether a rebind is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class CastItemBinding3 extends CastBaseBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * The constructor never sets this, so it starts at 0 and hasPendingBindings is false until
    * invalidateAll runs.
    */
   public long dirtyFlags;

   static {
      viewIdIndex.put(R.id.itemCastImage, 1);
      viewIdIndex.put(R.id.casttitle, 2);
   }

   public CastItemBinding3(View root, LinearLayout itemLayout, TextView titleView, CircularImageView castImage, DataBindingComponent bindingComponent) {
      super(root, itemLayout, titleView, castImage, bindingComponent);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no field change ever requests a rebind.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
