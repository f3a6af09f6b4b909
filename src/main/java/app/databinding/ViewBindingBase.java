package app.databinding;

import android.view.View;

/**
 * Base whose binding component is a plain Object, passed straight to the parent.
 */
public abstract class ViewBindingBase extends f1.p_2 {

  public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
