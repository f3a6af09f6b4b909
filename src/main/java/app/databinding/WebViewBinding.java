/*
 * Declares a binding whose only view is a nested web view, stored once by the constructor with no
 * observable slots.
 */
package app.databinding;

import android.view.View;

import com.elsator.ui.downloadmanager.ui.customview.NestedWebView;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {
  public final NestedWebView webView;

  public WebViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      NestedWebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }
}
