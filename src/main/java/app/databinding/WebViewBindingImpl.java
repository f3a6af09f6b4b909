/*
 * Implements the web view binding with nothing to bind. invalidateAll() sets one bit and requests
 * a rebind, hasPendingBindings() reports it, and executeBindings() clears it without touching the
 * web view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.NestedWebView;

public final class WebViewBindingImpl extends WebViewBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Gives index 1 to the web view id; this constructor takes the view as an argument instead.
    sViewsWithIds.put(R.id.webView, 1);
  }

  /**
   * Starts at 0; this constructor neither clears tags nor calls invalidateAll().
   */
  public long mDirtyFlags;

  public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, NestedWebView webView) {
    super(bindingComponent, root,
      webView);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Sets the single pending flag and asks for a rebind via requestRebind().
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
    // No field is observed, so changes never trigger a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Accepts no variable for any id.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
