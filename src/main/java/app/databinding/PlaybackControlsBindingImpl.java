package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elsator.R;

/**
 * Binding for the playback controls bar; it binds no variables, so refreshes only clear the dirty
 * flags.
 */
public final class PlaybackControlsBindingImpl extends BaseDataBinding {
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
   * Starts with every bit set so the binding counts as pending until k() runs.
   */
  public long mDirtyFlags = -1;

  public PlaybackControlsBindingImpl(f1.f_2 bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size of 6 covers the root at index 0 plus the five tagged ids, numbered 1 to 5.
    final Object[] bindings = f1.p_2.m(bindingComponent, root, 6, null, sViewsWithIds);
    final MaterialRippleLayout bindingTmp2 = (MaterialRippleLayout) bindings[2];
    final LinearLayout bindingTmp5 = (LinearLayout) bindings[5];
    final TextView bindingTmp4 = (TextView) bindings[4];
    final LinearLayout bindingTmp3 = (LinearLayout) bindings[3];
    final MaterialRippleLayout bindingTmp1 = (MaterialRippleLayout) bindings[1];
    final LinearLayout bindingTmp0 = (LinearLayout) bindings[0];
    // Clearing the root's tag keeps the inflater from treating it as an unbound layout tag.
    bindingTmp0.setTag(null);
    s(root);
    k();
  }

  @Override
  public final void k() {
    synchronized (this) {
        // 0x2 is the only flag this class ever sets, marking a full rebind as pending.
        mDirtyFlags = 0x2L;
    }
    p();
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
  public final boolean n(int localFieldId, int fieldId, Object object) {
    // No observables are registered, so no change notice can dirty this binding.
    return false;
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
