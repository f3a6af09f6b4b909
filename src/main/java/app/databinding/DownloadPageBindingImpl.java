/*
 * Binds a download screen to a ProfileState and shows or hides two layouts according to its
 * contentHidden observable. Setting the item, or a change in that observable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings() then takes and clears the flags under the
 * lock, re-registers the observable and applies one visibility to both layouts. The constructor
 * maps the inflated views into a 14-slot array, hands several of them to the base class and runs
 * invalidateAll(), so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.profiles.ProfileState;

import com.elsator.R;

public final class DownloadPageBindingImpl extends PosterItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final LinearLayout downloadContainer;
   /**
    * Starting at -1 sets every bit, so the first executeBindings() run treats everything as changed; invalidateAll() in the
    * constructor then narrows this to 4.
    */
   public long mDirtyFlags = -1L;

   static {
      VIEW_IDS.put(R.id.splash_image, 3);
      VIEW_IDS.put(R.id.tryAgain, 4);
      VIEW_IDS.put(R.id.downloadPage, 5);
      VIEW_IDS.put(R.id.progress_bar, 6);
      VIEW_IDS.put(R.id.logo_image_top, 7);
      VIEW_IDS.put(R.id.tubi_tv_controller_guideline_top, 8);
      VIEW_IDS.put(R.id.tubi_tv_controller_guideline_left, 9);
      VIEW_IDS.put(R.id.tubi_tv_controller_guideline_right, 10);
      VIEW_IDS.put(R.id.tubi_tv_controller_guideline_bottom, 11);
      VIEW_IDS.put(R.id.tubi_tv_controller_guideline_seek_left, 12);
      VIEW_IDS.put(R.id.tubi_tv_controller_guideline_seek_right, 13);
   }

   public DownloadPageBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      // mapBindings walks the inflated root and returns a 14-entry array of views indexed by slot;
      // the id table above supplies slots 3 to 13.
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 14, null, VIEW_IDS));
   }

   private DownloadPageBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // Each cast must match the base constructor's parameter order and the view type at that
      // slot; any other widget in a slot throws ClassCastException here.
      super(component, root, (ImageView)views[7], (LinearLayout)views[1], (ProgressBar)views[6], (ImageView)views[3], (LinearLayout)views[4]);
      LinearLayout downloadPage = (LinearLayout)views[5];
      // The tag of each view this binding updates is cleared once the view has been located.
      this.contentLayout.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.downloadContainer = (LinearLayout)views[2];
      this.downloadContainer.setTag((Object)null);
      // This runs only after every final field is assigned, because invalidateAll() immediately schedules work
      // that reads them.
      this.setRootTag(root);
      this.invalidateAll();
      Guideline guidelineBottom = (Guideline)views[11];
      Guideline guidelineLeft = (Guideline)views[9];
      Guideline guidelineRight = (Guideline)views[10];
      Guideline guidelineSeekLeft = (Guideline)views[12];
      Guideline guidelineSeekRight = (Guideline)views[13];
      Guideline guidelineTop = (Guideline)views[8];
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ProfileState state = this.item;
      // 7 = 1 (contentHidden changed) | 2 (item replaced) | 4 (full rebind from invalidateAll()).
      long changed = dirtyFlags & 7L;
      int visibility = 0;
      if (changed != 0L) {
         Boolean hiddenValue = null;
         androidx.databinding.ObservableField hiddenField;
         if (state != null) {
            hiddenField = state.contentHidden;
         } else {
            hiddenField = null;
         }

         // Registering slot 0 on every pass moves the listener to the current item's field. When
         // the item or field is null, the listener is dropped, so onFieldChange() only hears from
         // the live observable.
         this.updateRegistration(0, hiddenField);
         // safeUnbox turns a null Boolean into false, so a missing item or an empty field leaves
         // both layouts visible (visibility 0).
         boolean hidden = androidx.databinding.ViewDataBinding.safeUnbox(hiddenField != null ? (Boolean)hiddenField.get() : hiddenValue);
         if (changed != 0L) {
            dirtyFlags |= !hidden ? 16L : 8L;
         }

         // 8 is View.GONE
         if (hidden) {
            visibility = 8;
         }
      }

      // Example: after setItem() the flags are 2, and 2 & 7 is non-zero. Both layouts then get the
      // same visibility: 8 when hidden is true, otherwise 0.
      if ((dirtyFlags & 7L) != 0L) {
         this.contentLayout.setVisibility(visibility);
         this.downloadContainer.setVisibility(visibility);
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
      // Only local field 0 (the contentHidden registration) with property id 0 marks bit 1. Any
      // other notification returns false, which tells the base class that no rebind is needed.
      if (localFieldId == 0) {
         androidx.databinding.ObservableField field = (androidx.databinding.ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void setItem(ProfileState item) {
      // The item is not registered as an observable here; only its contentHidden field is, during
      // executeBindings().
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      // notifyPropertyChanged(3) tells property listeners that the item changed, and
      // requestRebind() queues executeBindings() to act on bit 2.
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
