package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.R;

/**
 * This binding has no bound expressions. Bit 0x1 only marks a requested rebind, and executing just
 * clears it.
 */
public final class MovieTitleBinding extends MovieTitleBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.movietitle, 1);
  }

  public long mDirtyFlags;

  public MovieTitleBinding(f1.f_2 bindingComponent, View root,
      LinearLayout container, TextView movieTitle) {
    super(bindingComponent, root, container, movieTitle);
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
  }

  @Override
  public final boolean i() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    p();
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
