package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Device row binding; the views are passed in ready made, so no tags are cleared and invalidateAll() is not
 * called when it is built.
 */
public final class DeviceItemBindingImpl extends DeviceItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elsator.R.id.info, 1);
    sViewsWithIds.put(com.elsator.R.id.deviceName, 2);
    sViewsWithIds.put(com.elsator.R.id.deviceModel, 3);
    sViewsWithIds.put(com.elsator.R.id.macadress, 4);
    sViewsWithIds.put(com.elsator.R.id.created, 5);
    sViewsWithIds.put(com.elsator.R.id.deleteDevice, 6);
  }

  /**
   * Starts at 0, so hasPendingBindings() reports false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView infoText,
      LinearLayout deviceLayout, TextView deviceNameText, TextView deviceModelText,
      CardView deleteCard, TextView createdText) {
    super(bindingComponent, root,
      infoText,
      deviceLayout,
      deviceNameText,
      deviceModelText,
      deleteCard,
      createdText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Uses bit 0x2 rather than 0x1; no other bit is set anywhere in this class.
        mDirtyFlags = 0x2L;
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
    // Always false because no observable fields are tracked.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // executeBindings() applies nothing and only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
