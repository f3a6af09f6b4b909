/*
 * Implements a dialog binding that holds no variables and observes nothing. invalidateAll() sets a
 * single dirty bit and asks for a rebind, hasPendingBindings() reports whether that bit is set,
 * and executeBindings() only clears it. Nothing in this class writes to any of the views it
 * receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog binding that reuses the movie detail base class; unlike the other implementations, it
 * does not clear tags and does not call invalidateAll() when it is constructed.
 */
public final class DownloadDialogBindingImpl extends DialogUpdateAlertBinding {
  /**
   * Maps each layout id to a binding index from 1 to 11; this constructor reads its views from its
   * arguments, not from this table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elsator.R.id.LinearLayout, 1);
    sViewsWithIds.put(com.elsator.R.id.bt_close, 2);
    sViewsWithIds.put(com.elsator.R.id.linearprogressactive, 3);
    sViewsWithIds.put(com.elsator.R.id.downloadProgres, 4);
    sViewsWithIds.put(com.elsator.R.id.downloadProgress, 5);
    sViewsWithIds.put(com.elsator.R.id.download_progress_bar_downloading, 6);
    sViewsWithIds.put(com.elsator.R.id.updateLinear, 7);
    sViewsWithIds.put(com.elsator.R.id.mailTitle, 8);
    sViewsWithIds.put(com.elsator.R.id.update_title, 9);
    sViewsWithIds.put(com.elsator.R.id.custom_alert_text, 10);
    sViewsWithIds.put(com.elsator.R.id.getUpdateLink, 11);
  }

  /**
   * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() is called.
   */
  public long mDirtyFlags;

  public DownloadDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView thumbnail,
      TextView titleText, TextView overviewText, LinearLayout castContainer, ProgressBar loader,
      LinearLayout commentContainer, LinearLayout playContainer, LinearLayout downloadContainer,
      TextView ratingText) {
    super(bindingComponent, root,
      thumbnail,
      titleText,
      overviewText,
      castContainer,
      loader,
      commentContainer,
      playContainer,
      downloadContainer,
      ratingText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so any earlier bits are replaced; one bit suffices because
        // executeBindings() applies nothing.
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
    // No observable is ever registered, so this returns false and a field change never schedules a
    // rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Returns false for every id, so no variable can be bound to this dialog.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
