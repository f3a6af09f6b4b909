/*
 * Binds a premium movie item whose three views are handed to its constructor already found. With
 * nothing to bind, invalidateAll sets the dirty flag and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class PremiumMovieItemBinding extends MovieItemBaseBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * The constructor leaves this at 0, so no rebind is pending until invalidateAll is called.
    */
   public long dirtyFlags;

   static {
      // These ids map to slots 1 and 2; the constructor never reads this table.
      viewIdIndex.put(R.id.item_movie_image, 1);
      viewIdIndex.put(R.id.movie_premuim, 2);
   }

   public PremiumMovieItemBinding(DataBindingComponent bindingComponent, View root, ImageView itemImage, TextView premiumText, FrameLayout itemContainer) {
      super(bindingComponent, root, itemImage, premiumText, itemContainer);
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
