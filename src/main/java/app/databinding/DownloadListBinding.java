/*
 * Binds the download list screen, where the only bound value is the recycler view's bottom
 * padding, equal to fab_margin plus fab_size. The public constructor maps seven slots from the
 * root, passes slots 1 to 6 to the base and keeps slot 0 as the FrameLayout root, then
 * invalidates. executeBindings() copies and clears the flags under the lock and sets the padding
 * when bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

public final class DownloadListBinding extends DownloadListBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps five layout ids to slots 2 to 6; the recycler view at slot 1 has no entry in this
    // table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elsator.R.id.empty_view_download_list, 2);
    sViewsWithIds.put(com.elsator.R.id.fragment_title_download_completed, 3);
    sViewsWithIds.put(com.elsator.R.id.fragment_title_download_queue, 4);
    sViewsWithIds.put(com.elsator.R.id.message_completed_downloads_empty, 5);
    sViewsWithIds.put(com.elsator.R.id.message_queue_downloads_empty, 6);
  }

  public final FrameLayout mboundView0;

  /**
   * All bits start set, so the first executeBindings() applies the padding.
   */
  public long mDirtyFlags2 = 0xffffffffffffffffL;

  public DownloadListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a seven-slot array from the root, using the id table above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DownloadListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EmptyRecyclerView) bindings[1], (LinearLayout) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    // Tags on the recycler view and the root frame are cleared before setRootTag() attaches this
    // binding to the root.
    this.recyclerView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared in one locked step, so a bit set while the work below runs
    // waits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags2;
      mDirtyFlags2 = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
            // getDimension returns pixels from the recycler view's resources; e.g. a 16 px margin
            // plus a 56 px fab gives 72 px.
            float fabSize = this.recyclerView.getResources().getDimension(com.elsator.R.dimen.fab_size);
            float paddingBottom = this.recyclerView.getResources().getDimension(com.elsator.R.dimen.fab_margin) + fabSize;
            // rounded to whole pixels; a non-zero size stays at least one pixel
            int recyclerViewPaddingBottom = (int) (0.5F + paddingBottom);
            // E.g. a sum of 0.3 px truncates (int) 0.8 to 0 and is then raised to 1, while -0.3 px
            // becomes -1.
            if (recyclerViewPaddingBottom == 0) {
                if (paddingBottom == 0.0F) {
                    recyclerViewPaddingBottom = 0;
                } else if (paddingBottom > 0.0F) {
                    recyclerViewPaddingBottom = 1;
                } else {
                    recyclerViewPaddingBottom = -1;
                }
            }
            // Only the bottom edge changes; left, top and right keep their current padding.
            this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), this.recyclerView.getPaddingTop(), this.recyclerView.getPaddingRight(), recyclerViewPaddingBottom);
        }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags2 != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x1, the one executeBindings() reads, and drops any other pending bit.
      mDirtyFlags2 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists, so every change report is declined.
    return false;
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
