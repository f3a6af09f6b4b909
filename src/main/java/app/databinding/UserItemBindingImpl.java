/*
 * Implements a user row binding with no variables and no observed fields. invalidateAll() marks
 * one dirty bit and requests a rebind, hasPendingBindings() reports it, and executeBindings()
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class UserItemBindingImpl extends androidx.databinding.ViewDataBinding {
  /**
   * Assigns binding indexes 1 to 4 to the row's ids.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.userProfile, 2);
    sViewsWithIds.put(R.id.thumbnailImageView, 3);
    sViewsWithIds.put(R.id.titleTextView, 4);
  }

  /**
   * Starts at 0, so nothing is pending until invalidateAll() is called.
   */
  public long mDirtyFlags;

  /**
   * Passes its arguments straight to the base class; it resolves no views and clears no tags.
   */
  public UserItemBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // The single flag marks a full refresh; executeBindings() just clears it because there is nothing to
        // apply.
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
    // Returns false because nothing is registered.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag, since there is nothing to apply.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
