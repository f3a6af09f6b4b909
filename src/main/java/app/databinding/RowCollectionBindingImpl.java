/*
 * Binding for a collection row with a circular image and a title inside a relative layout, all
 * passed to RowCollectionBinding. VIEW_ID_MAP numbers the image and title ids 1 and 2. The row has
 * no variables or observed fields, so the binding only keeps a pending flag that is set in
 * invalidateAll() and cleared in executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class RowCollectionBindingImpl extends RowCollectionBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.itemCastImage, 1);
    VIEW_ID_MAP.put(R.id.movietitle, 2);
  }

  // dirty flag
  public long dirtyFlags;

  public RowCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, CircularImageView castImage,
      TextView titleText, RelativeLayout rootLayout) {
    super(bindingComponent, root, castImage, titleText, rootLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit that hasPendingBindings() reports.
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
    // No registration exists, so a change from any slot is ignored and false is returned.
    return false;
  }

  @Override
  public final void executeBindings() {
    // No views are updated here; executeBindings() only clears the pending bit.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
