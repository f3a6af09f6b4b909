/*
 * Binds a player episode row. The constructor resolves ten views from the inflated layout, hands
 * seven of them to the episode base class, keeps the root frame, clears its tag and requests an
 * initial rebind. With no variables or observed fields, executeBindings() only clears the dirty
 * bits, so this binding itself writes nothing to the row's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowPlayerEpisodesBindingImpl extends EpisodeItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elsator.R.id.epLayout, 1);
    sViewsWithIds.put(com.elsator.R.id.epcover, 2);
    sViewsWithIds.put(com.elsator.R.id.resume_progress_bar, 3);
    sViewsWithIds.put(com.elsator.R.id.mPlay, 4);
    sViewsWithIds.put(com.elsator.R.id.PlayButtonIcon, 5);
    sViewsWithIds.put(com.elsator.R.id.timeRemaning, 6);
    sViewsWithIds.put(com.elsator.R.id.epnumber, 7);
    sViewsWithIds.put(com.elsator.R.id.eptitle, 8);
    sViewsWithIds.put(com.elsator.R.id.epoverview, 9);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll() replaces it with 0x1.
   */
  public long mDirtyFlags = -1;

  public final FrameLayout episodeRoot;

  public RowPlayerEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten slots: index 0 is the root frame, and 1 to 9 are the ids in sViewsWithIds.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private RowPlayerEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is numberText, overviewText, titleText, so index 7 (epnumber) goes first,
    // then 9 (epoverview), then 8 (eptitle).
    super(bindingComponent, root,
      (RelativeLayout) bindings[1],
      (ImageView) bindings[2],
      (TextView) bindings[7],
      (TextView) bindings[9],
      (TextView) bindings[8],
      (ProgressBar) bindings[3],
      (TextView) bindings[6]);
    final ImageView bindingTmp5 = (ImageView) bindings[5];
    final LinearLayout bindingTmp4 = (LinearLayout) bindings[4];
    // The root frame's tag is cleared before setRootTag() stores this binding on it.
    this.episodeRoot = (FrameLayout) bindings[0];
    this.episodeRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
    // Nothing is observed, so this returns false.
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
