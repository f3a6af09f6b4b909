/*
 * Connects a profile screen layout to ProfileBinding2 without binding any data. The constructor
 * maps the inflated root into a 14-slot view array, passes thirteen of those views to the base
 * class in its parameter order, tags the root and calls invalidateAll(). After that, only one
 * dirty bit moves between invalidateAll(), executeBindings() and hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class ProfileBindingImpl extends ProfileBinding2 {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * All bits start set; the constructor's invalidateAll() narrows them to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.splash_image, 1);
      VIEW_IDS.put(R.id.close_profile_fragment, 2);
      VIEW_IDS.put(R.id.loader, 3);
      VIEW_IDS.put(R.id.form_container, 4);
      VIEW_IDS.put(R.id.logo_image_top, 5);
      VIEW_IDS.put(R.id.user_avatar, 6);
      VIEW_IDS.put(R.id.btn_upload_avatar, 7);
      VIEW_IDS.put(R.id.til_name, 8);
      VIEW_IDS.put(R.id.editText_name, 9);
      VIEW_IDS.put(R.id.til_email, 10);
      VIEW_IDS.put(R.id.editText_email, 11);
      VIEW_IDS.put(R.id.til_password, 12);
      VIEW_IDS.put(R.id.btn_update, 13);
   }

   public ProfileBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      // mapBindings fills 14 entries: slot 0 is the root and slots 1 to 13 come from the id table
      // above.
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 14, null, VIEW_IDS));
   }

   private ProfileBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // Each cast must match the view type at that slot; a layout that puts another widget under
      // one of these ids fails here with ClassCastException.
      super(component, root, (LinearLayout)views[13], (LinearLayout)views[7], (ImageView)views[2], (ConstraintLayout)views[0], (TextInputEditText)views[11], (TextInputEditText)views[9], (LinearLayout)views[4], (ProgressBar)views[3], (ImageView)views[1], (TextInputLayout)views[10], (TextInputLayout)views[8], (TextInputLayout)views[12], (CircularImageView)views[6]);
      // Slot 5 is cast but not handed to the base class, so no field holds this image.
      ImageView logoImage = (ImageView)views[5];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Called last, so every base field is set before a rebind is requested; it replaces the
      // initial -1 with 1.
      this.invalidateAll();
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
         // executeBindings() has no views to update, so this bit only makes hasPendingBindings()
         // return true until the next pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
