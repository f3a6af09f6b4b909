/*
 * Binds the completed-downloads screen. The public constructor finds the views in the inflated
 * tree, and the private one stores them, clears their tags and forces a first bind. The single
 * bound value is the list's bottom padding, which is set to the fab size plus the fab margin.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import androidx.databinding.DataBindingComponent;

public final class DownloadCompletedBinding extends EmptyRecyclerBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public long dirtyFlags;
   public final FrameLayout rootLayout;

   static {
      viewIdIndex.put(R.id.noResults, 2);
      viewIdIndex.put(R.id.fragment_title_download_completed, 3);
      viewIdIndex.put(R.id.message_completed_downloads_empty, 4);
   }

   public DownloadCompletedBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills five slots: slot 0 is the root frame, slot 1 is the list, which is not
      // in the id map, and slots 2 to 4 follow the id map above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndex));
   }

   private DownloadCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (LinearLayout)views[2], (EmptyRecyclerView)views[1]);
      // Every bit is set until invalidateAll at the end of this constructor narrows the flags to
      // 1.
      this.dirtyFlags = -1L;
      // The other bound views are only type-checked here.
      TextView titleText = (TextView)views[3];
      TextView emptyMessage = (TextView)views[4];
      FrameLayout frame = (FrameLayout)views[0];
      this.rootLayout = frame;
      frame.setTag((Object)null);
      this.downloadList.setTag((Object)null);
      // Stores this binding on the root view, which is where DataBindingUtil.getBinding looks for
      // it.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((1L & dirty) != 0L) {
         // Bottom padding of fab size plus fab margin; a non-zero size never rounds to 0.
         EmptyRecyclerView list = this.downloadList;
         float fabOffset = list.getResources().getDimension(R.dimen.fab_size);
         fabOffset = this.downloadList.getResources().getDimension(R.dimen.fab_margin) + fabOffset;
         // The value is rounded to the nearest pixel: a sum of 72.4 gives (int)72.9 = 72, while
         // 0.3 gives (int)0.8 = 0 and is then raised to 1, and -0.3 gives (int)0.2 = 0 and becomes
         // -1.
         int bottomPadding = (int)(0.5F + fabOffset);
         if (bottomPadding == 0) {
            if (fabOffset == 0.0F) {
               bottomPadding = 0;
            } else if (fabOffset > 0.0F) {
               bottomPadding = 1;
            } else {
               bottomPadding = -1;
            }
         }

         // Only the bottom padding changes; the other three sides keep the values the list already
         // has.
         int paddingLeft = list.getPaddingLeft();
         int paddingTop = list.getPaddingTop();
         int paddingRight = list.getPaddingRight();
         list.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);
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
