/*
 * Binds the language selection screen. The public constructor collects ten views through the id
 * map. The private one hands the apply layout, the root constraint layout and the language list to
 * the recycler base, then clears the root's tag and requests a first bind. It binds no data:
 * invalidateAll sets flag 2 and executeBindings clears all flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import androidx.databinding.DataBindingComponent;

public final class LanguageSelectionBinding extends RecyclerLayoutBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Slots 1 to 9 come from these ids and slot 0 of the ten-slot array is the root; the base
      // stores slot 2 as languageList and slot 3 as applyLayout.
      viewIdIndex.put(R.id.lyt_no_connection, 1);
      viewIdIndex.put(R.id.rv_langs, 2);
      viewIdIndex.put(R.id.apply, 3);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_top, 4);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_left, 5);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_right, 6);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_bottom, 7);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_seek_left, 8);
      viewIdIndex.put(R.id.tubi_tv_controller_guideline_seek_right, 9);
   }

   public LanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndex));
   }

   private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (LinearLayout)views[3], (ConstraintLayout)views[0], (EmptyRecyclerView)views[2]);
      // All bits are set until invalidateAll below narrows them to 2.
      this.dirtyFlags = -1L;
      // The other bound views are only type-checked here.
      LinearLayout noConnectionLayout = (LinearLayout)views[1];
      Guideline guidelineBottom = (Guideline)views[7];
      Guideline guidelineLeft = (Guideline)views[5];
      Guideline guidelineRight = (Guideline)views[6];
      Guideline guidelineSeekLeft = (Guideline)views[8];
      Guideline guidelineSeekRight = (Guideline)views[9];
      Guideline guidelineTop = (Guideline)views[4];
      this.contentLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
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
         // Bit 2 is set here, and any non-zero value keeps hasPendingBindings true until
         // executeBindings clears it.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
