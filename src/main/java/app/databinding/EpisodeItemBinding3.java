/*
 * Binds an episode list item. The public constructor collects eight views from the inflated tree
 * through the id map, and the private one keeps only the root frame, clears its tag and requests a
 * first bind. No data is bound, so executeBindings only clears the dirty flag that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class EpisodeItemBinding3 extends ViewBindingBase {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public long dirtyFlags;
   public final FrameLayout rootLayout;

   static {
      // These ids map to slots 1 to 7, and slot 0 of the eight-slot array holds the root frame.
      viewIdIndex.put(R.id.epLayout, 1);
      viewIdIndex.put(R.id.epcover, 2);
      viewIdIndex.put(R.id.mPlay, 3);
      viewIdIndex.put(R.id.PlayButtonIcon, 4);
      viewIdIndex.put(R.id.movieName, 5);
      viewIdIndex.put(R.id.movieGenre, 6);
      viewIdIndex.put(R.id.epoverview, 7);
   }

   public EpisodeItemBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
   }

   private EpisodeItemBinding3(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, 0);
      // All bits are set until invalidateAll at the end of this constructor narrows them to 1.
      this.dirtyFlags = -1L;
      // The other bound views are only type-checked here.
      ImageView playButtonIcon = (ImageView)views[4];
      RelativeLayout episodeLayout = (RelativeLayout)views[1];
      ImageView episodeCover = (ImageView)views[2];
      TextView episodeOverview = (TextView)views[7];
      LinearLayout playLayout = (LinearLayout)views[3];
      TextView movieGenre = (TextView)views[6];
      TextView movieName = (TextView)views[5];
      this.rootLayout = (FrameLayout)views[0];
      // Clearing the root's tag removes the layout marker that mapBindings used to find the root.
      this.rootLayout.setTag((Object)null);
      // Attaches this binding to the root, so later lookups from the view return it.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There is nothing to apply; resetting the flags is what makes hasPendingBindings return
         // false after a bind.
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
