/*
 * Binds a fragment layout through its base, passing on the root and a parent view group. No data
 * is bound, so invalidateAll sets the dirty flag and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class UpcomingFragmentBinding extends ViewGroupBindingBase {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * The constructor never sets this, so it starts at 0 and no rebind is pending until
    * invalidateAll runs.
    */
   public long dirtyFlags;

   static {
      // Six ids map to slots 1 to 6; the constructor never reads this table.
      viewIdIndex.put(R.id.app_bar_layout, 1);
      viewIdIndex.put(R.id.toolbar, 2);
      viewIdIndex.put(R.id.logo_image_top, 3);
      viewIdIndex.put(R.id.scrollView, 4);
      viewIdIndex.put(R.id.recycler_view_upcoming, 5);
      viewIdIndex.put(R.id.noResults, 6);
   }

   public UpcomingFragmentBinding(DataBindingComponent bindingComponent, View root, ViewGroup parent) {
      super(bindingComponent, root, parent);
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
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
