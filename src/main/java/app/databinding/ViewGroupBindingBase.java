/*
 * Base binding that stores one ViewGroup container as passed and registers no observed fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupBindingBase extends androidx.databinding.ViewDataBinding {
  public final ViewGroup container;

  public ViewGroupBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ViewGroup container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
