/*
 * Binding for a download dialog whose close button, message and get-code button are listed in
 * VIEW_ID_MAP but bound to no variables. It keeps only a pending flag. invalidateAll() sets the
 * flag and asks for a rebind, hasPendingBindings() reports it, and executeBindings() clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class DownloadDialogBinding extends ViewBindingBase {
  /**
   * Maps each view id to its slot in the bindings array, numbered from 1.
   */
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.bt_close, 1);
    VIEW_ID_MAP.put(R.id.download_message, 2);
    VIEW_ID_MAP.put(R.id.bt_getcode, 3);
  }

  // dirty flag
  public long dirtyFlags;

  public DownloadDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  /**
   * The layout declares no variables, so every setVariable call returns false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
