/*
 * Holds the views of a mini player layout on top of ContainerBinding and keeps only the flag
 * bookkeeping a binding needs; no data reaches these views through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elsator.R;

/**
 * This binding has nine id-mapped views but no bound expressions. Bit 0x1 only records an
 * invalidate-all request, which executeBindings() discards.
 */
public final class MiniPlayerBinding extends ContainerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps nine layout ids to binding slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView1, 1);
    sViewsWithIds.put(R.id.textView1, 2);
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.drag_handle, 4);
    sViewsWithIds.put(R.id.controls, 5);
    sViewsWithIds.put(R.id.play_pause, 6);
    sViewsWithIds.put(R.id.controls_upcoming, 7);
    sViewsWithIds.put(R.id.play_upcoming, 8);
    sViewsWithIds.put(R.id.stop_upcoming, 9);
  }

  /**
   * Starts at 0, so nothing is reported pending until invalidateAll() sets bit 0x1.
   */
  public long mDirtyFlags;

  public MiniPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ViewGroup container) {
    super(bindingComponent, root, container);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so repeated calls leave the same single bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists, so every change report is declined.
    return false;
  }
  /**
   * No variable id is accepted; every call returns false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
