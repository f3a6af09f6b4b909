/*
 * Thin base that passes the component, root view and local field count straight to
 * ViewDataBinding; subclasses such as DownloadDialogBinding add the flag handling.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {

  public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
