/*
 * Binds a playback controls panel that has no variables and observes nothing. The constructor
 * resolves the layout's views, clears the root's binding tag and requests an initial rebind, and
 * that executeBindings() pass only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elsator.R;

public final class PlaybackControlsBindingImpl extends androidx.databinding.ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_servers, 1);
    sViewsWithIds.put(R.id.bottom_audio, 2);
    sViewsWithIds.put(R.id.bottom_refresh, 3);
    sViewsWithIds.put(R.id.bottom_playbackspeed, 4);
    sViewsWithIds.put(R.id.bottom_external_players, 5);
  }

  /**
   * Starts with every bit set so the binding counts as pending until invalidateAll() runs.
   */
  public long mDirtyFlags = -1;

  public PlaybackControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, so no field can be registered for change callbacks.
    super(bindingComponent, root, 0);
    // Six slots: index 0 is the root, and 1 to 5 are the ids in sViewsWithIds.
    final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
    // The casts check each view's class and throw a ClassCastException if the layout changes a
    // view's type.
    final MaterialRippleLayout bindingTmp2 = (MaterialRippleLayout) bindings[2];
    final LinearLayout bindingTmp5 = (LinearLayout) bindings[5];
    final TextView bindingTmp4 = (TextView) bindings[4];
    final LinearLayout bindingTmp3 = (LinearLayout) bindings[3];
    final MaterialRippleLayout bindingTmp1 = (MaterialRippleLayout) bindings[1];
    final LinearLayout bindingTmp0 = (LinearLayout) bindings[0];
    // Clears the root's binding tag before setRootTag() stores this binding on it.
    bindingTmp0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Replaces the initial -1 with the single bit 0x2.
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
