package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.NestedWebView;

/**
 * Binding for the single web view layout, with no variables to apply.
 */
public final class WebViewBindingImpl extends WebViewBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 1);
  }

  /**
   * Starts at 0; this constructor neither clears tags nor calls k().
   */
  public long mDirtyFlags;

  public WebViewBindingImpl(f1.f_2 bindingComponent, View root, NestedWebView webView) {
    super(bindingComponent, root,
      webView);
  }

  @Override
  public final void k() {
    synchronized (this) {
        // Sets the single pending flag and asks for a rebind via p().
        mDirtyFlags = 0x1L;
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
    // Always false because this binding tracks no observables.
    return false;
  }

  @Override
  public final void f() {
    synchronized (this) {
      // Only resets the flags; the web view holds no bound values.
      mDirtyFlags = 0;
    }
  }
}
