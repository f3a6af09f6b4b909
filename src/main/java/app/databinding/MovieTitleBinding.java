/*
 * Keeps a movie title row's container and title views through MovieTitleBindingBase with no bound
 * data; its flag only tracks invalidate-all requests until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.R;

public final class MovieTitleBinding extends MovieTitleBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title id is the only mapped view, at slot 1.
    sViewsWithIds.put(R.id.movietitle, 1);
  }

  /**
   * Starts at 0, so nothing is pending until invalidateAll() is called.
   */
  public long mDirtyFlags;

  public MovieTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout container, TextView movieTitle) {
    super(bindingComponent, root, container, movieTitle);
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
      // Bit 0x1 is the only one ever set.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
