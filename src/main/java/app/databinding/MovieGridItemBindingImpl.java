/*
 * Binds a movie grid card to a HomeViewModel2 and hides the movie image when the model's
 * imageHidden observable is true. Two registrations feed the dirty flags: slot 1 watches the model
 * itself (bit 2) and slot 0 watches imageHidden (bit 1). setData() and invalidateAll() set bits 2
 * and 4 directly. executeBindings() takes and clears the flags, re-registers imageHidden for the
 * current model and applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util2.HomeViewModel2;

import com.elsator.R;
import com.elsator.util.Outline;

public final class MovieGridItemBindingImpl extends CardItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final ImageView movieImage;
   /**
    * All bits are set until the constructor's invalidateAll() call narrows them to 4.
    */
   public long mDirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.rootLayout, 2);
      VIEW_IDS.put(R.id.itemMovieImage, 3);
      VIEW_IDS.put(R.id.substitle, 4);
      VIEW_IDS.put(R.id.movie_premuim, 5);
      VIEW_IDS.put(R.id.movietitle, 6);
      VIEW_IDS.put(R.id.mrelease, 7);
      VIEW_IDS.put(R.id.mostrarTop10, 8);
      VIEW_IDS.put(R.id.mgenres, 9);
   }

   public MovieGridItemBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      // The root is mapped into a 10-entry view array indexed by slot before the private
      // constructor runs; slot 0 is the root frame.
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 10, null, VIEW_IDS));
   }

   private MovieGridItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // Slot 1 is not passed up. It is kept below as movieImage, the one view this class changes.
      super(component, root, (ImageView)views[3], (FrameLayout)views[0], (Outline)views[9], (FrameLayout)views[8], (TextView)views[5], (TextView)views[6], (TextView)views[7], (CardView)views[2], (TextView)views[4]);
      this.overlayFrame.setTag((Object)null);
      this.movieImage = (ImageView)views[1];
      this.movieImage.setTag((Object)null);
      // Every field is assigned before this point because invalidateAll() follows immediately.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
       synchronized (this) {
          dirtyFlags = this.mDirtyFlags;
          this.mDirtyFlags = 0L;
       }

      // data is read after the flags are cleared, so a model assigned in between is still bound on
      // this pass.
      HomeViewModel2 model = this.data;
      long changed = dirtyFlags & 7L;
      int visibility = 0;
      if (changed != 0L) {
         Boolean hiddenValue = null;
         androidx.databinding.ObservableField hiddenField;
         if (model != null) {
            hiddenField = model.imageHidden;
         } else {
            hiddenField = null;
         }

         // Slot 0 follows the current model's imageHidden field; with a null model or field, the
         // earlier listener is removed.
         this.updateRegistration(0, hiddenField);
         // A null field or a null value unboxes to false, which leaves the image visible.
         boolean hidden = androidx.databinding.ViewDataBinding.safeUnbox(hiddenField != null ? (Boolean)hiddenField.get() : hiddenValue);
         if (changed != 0L) {
            dirtyFlags |= hidden ? 16L : 8L;
         }

         // 8 is View.GONE
         if (hidden) {
            visibility = 8;
         }
      }

      // Example: imageHidden flips to true, onFieldChange() sets bit 1, 1 & 7 is non-zero, and the
      // image gets visibility 8. Flipping back gives 0.
      if ((dirtyFlags & 7L) != 0L) {
         this.movieImage.setVisibility(visibility);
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
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the imageHidden field and slot 1 is the model. Property id 0 on the model sets
      // bit 2; any other id or slot returns false.
      if (localFieldId != 0) {
         if (localFieldId == 1) {
            HomeViewModel2 model = (HomeViewModel2)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
                  return true;
               }
            }
         }

         return false;
      } else {
         androidx.databinding.ObservableField field = (androidx.databinding.ObservableField)object;
         return this.onChangeItemField(fieldId);
      }
   }

   @Override
   public final void setData(HomeViewModel2 data) {
      // Registering before assigning means later changes to the model itself set bit 2 through
      // onFieldChange().
      this.updateRegistration(1, data);
      this.data = data;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   /**
    * Handles imageHidden changes: property id 0 sets bit 1 so that the next pass re-reads the
    * field, and other ids are ignored.
    */
   public final boolean onChangeItemField(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
