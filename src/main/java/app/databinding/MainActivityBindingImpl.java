/*
 * Implements a main screen binding with no variables and no observed fields. invalidateAll() marks
 * one dirty bit and requests a rebind, hasPendingBindings() reports it, and executeBindings()
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class MainActivityBindingImpl extends ViewBindingBase {
  /**
   * Assigns binding indexes 1 to 5 to the app bar, toolbar, logo, tab and pager ids.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.logo_image_top, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  /**
   * Starts at 0, so nothing is pending until invalidateAll() is called.
   */
  public long mDirtyFlags;

  /**
   * Neither clears view tags nor calls invalidateAll(), so mDirtyFlags is still 0 after
   * construction.
   */
  public MainActivityBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // One flag marks a full refresh, which executeBindings() then clears.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is registered for observation.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
