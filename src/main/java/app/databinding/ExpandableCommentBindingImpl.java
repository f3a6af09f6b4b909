/*
 * Binds a label string to the title text of an expandable comment header. setLabel() stores the
 * string, ORs bit 1 into mDirtyFlags and requests a rebind, while invalidateAll() sets bit 2.
 * executeBindings() takes and clears the flags under the lock and writes the text if either bit
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableCommentBindingImpl extends ExpandableHeaderBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Starts at 0, so nothing is pending until setLabel() or invalidateAll() runs.
    */
   public long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.expansion_header, 2);
      VIEW_IDS.put(R.id.expandable_layout, 3);
      VIEW_IDS.put(R.id.divider1, 4);
      VIEW_IDS.put(R.id.divider2, 5);
      VIEW_IDS.put(R.id.layout_comment, 6);
      VIEW_IDS.put(R.id.comment, 7);
   }

   public ExpandableCommentBindingImpl(androidx.databinding.DataBindingComponent component, View root, TextView titleText, View topDivider, View bottomDivider, ExpandableLayout expandableLayout, ExpansionHeader expansionHeader) {
      super(component, root, titleText, topDivider, bottomDivider, expandableLayout, expansionHeader);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The field is read after the flags are cleared. A label set between those two steps is
      // applied now and, through its own bit, written again on the next pass.
      String label = this.label;
      // 3 = 1 (label set) | 2 (full rebind from invalidateAll()); either bit rewrites the text.
      if ((dirtyFlags & 3L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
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
         // Bit 2 alone is enough, because the mask in executeBindings() includes it.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is registered here, so every field change is reported as unhandled.
      return false;
   }

   @Override
   public final void setLabel(String label) {
      this.label = label;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Property id 5 tells listeners that the label changed, before the rebind is queued.
      this.notifyPropertyChanged(5);
      this.requestRebind();
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
