/*
 * Binds a history card item. The public constructor collects eight views from the inflated tree
 * through the id map. The private one passes the card frame and the root content layout to the
 * card base, clears the root's tag and requests a first bind. It binds no data, so its bind cycle
 * only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class HistoryItemBinding2 extends CardLayoutBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdIndex.put(R.id.cardView, 1);
      viewIdIndex.put(R.id.itemMovieImage, 2);
      viewIdIndex.put(R.id.resume_progress_bar, 3);
      viewIdIndex.put(R.id.delete_from_history, 4);
      viewIdIndex.put(R.id.info_history, 5);
      viewIdIndex.put(R.id.movietitle, 6);
      viewIdIndex.put(R.id.releaseShowCard, 7);
   }

   public HistoryItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
   }

   private HistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Uses the card base's overload that tracks no observable fields; views[1] is the card
      // frame, and views[0] is the root, which serves as the content layout.
      super(bindingComponent, root, (FrameLayout)views[1], (ConstraintLayout)views[0], false);
      // All bits are set until invalidateAll below narrows them to 1.
      this.dirtyFlags = -1L;
      // The other bound views are only type-checked here.
      ImageView deleteIcon = (ImageView)views[4];
      ImageView infoIcon = (ImageView)views[5];
      ImageView movieImage = (ImageView)views[2];
      TextView movieTitle = (TextView)views[6];
      TextView releaseText = (TextView)views[7];
      ProgressBar resumeProgress = (ProgressBar)views[3];
      // contentLayout is the root view here, so this clears the root's tag.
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so no field change can request a rebind.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
