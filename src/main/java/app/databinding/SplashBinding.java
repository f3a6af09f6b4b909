/*
 * Binds the splash layout from views handed to its constructor. No data is bound, so invalidateAll
 * only sets the dirty flag and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class SplashBinding extends SplashBaseBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * The constructor leaves this at 0, so no rebind is pending until invalidateAll runs.
    */
   public long dirtyFlags;

   static {
      // Ten ids map to slots 1 through 10; the constructor never reads this table, because its
      // four views arrive as arguments.
      viewIdIndex.put(R.id.splash_image, 1);
      viewIdIndex.put(R.id.logo_image_top, 2);
      viewIdIndex.put(R.id.loader, 3);
      viewIdIndex.put(R.id.btnLogin, 4);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_top, 5);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_left, 6);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_right, 7);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_bottom, 8);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_seek_left, 9);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_seek_right, 10);
   }

   public SplashBinding(DataBindingComponent bindingComponent, View root, LinearLayout loadingLayout, ConstraintLayout constraintRoot, ImageView splashImage, ImageView logoImage) {
      super(bindingComponent, root, loadingLayout, constraintRoot, splashImage, logoImage);
   }

   @Override
   public final void executeBindings() {
      // This only resets the flags; nothing is written to the views.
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
