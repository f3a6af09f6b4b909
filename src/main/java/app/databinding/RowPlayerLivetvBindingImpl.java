/*
 * Binds a live TV row layout that has views but no data expressions. The public constructor maps
 * seven binding slots from the root, hands four of the views to CategoryItemBinding and keeps the
 * root FrameLayout. After that the flag only tracks whether a rebind is pending, and
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowPlayerLivetvBindingImpl extends CategoryItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six ids map to slots 1 to 6; slot 0 is the root FrameLayout that the constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elsator.R.id.epLayout, 1);
    sViewsWithIds.put(com.elsator.R.id.epcover, 2);
    sViewsWithIds.put(com.elsator.R.id.mPlay, 3);
    sViewsWithIds.put(com.elsator.R.id.view_islive, 4);
    sViewsWithIds.put(com.elsator.R.id.eptitle, 5);
    sViewsWithIds.put(com.elsator.R.id.epoverview, 6);
  }

  public final FrameLayout mboundView0;

  /**
   * Starting at -1 sets every bit, so a binding is pending until the first executeBindings() runs.
   */
  public long mDirtyFlags = -1;

  public RowPlayerLivetvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills seven slots from the root, using the id table above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RowPlayerLivetvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The overview text at slot 6 is passed before the title text at slot 5.
    super(bindingComponent, root, (RelativeLayout) bindings[1], (ImageView) bindings[2],
        (TextView) bindings[6], (TextView) bindings[5]);
    LinearLayout mPlay = (LinearLayout) bindings[3];
    TextView viewIslive = (TextView) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared before setRootTag() attaches this binding to it.
    this.mboundView0.setTag(null);
    // The root must be attached before invalidateAll(), which schedules the first rebind.
    setRootTag(root);
    invalidateAll();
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
      // Replaces the initial -1 with 0x1, so after construction exactly one bit is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, because none is observed.
    return false;
  }
  /**
   * No variable id is accepted; every call returns false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
