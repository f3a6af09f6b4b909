package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

/**
 * Dialog binding with no bound variables; rebinding only clears flags.
 */
public final class DownloadDialogBinding extends ViewBindingBase {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    // Slot 0 is the root; the three ids take slots 1 to 3.
    VIEW_ID_MAP.put(R.id.bt_close, 1);
    VIEW_ID_MAP.put(R.id.download_message, 2);
    VIEW_ID_MAP.put(R.id.bt_getcode, 3);
  }

  // dirty flag
  public long dirtyFlags;

  public DownloadDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    // The local field count is passed through unchanged from the caller.
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void k() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    p();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void f() {
    // No views are set; this only clears the pending bit.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
