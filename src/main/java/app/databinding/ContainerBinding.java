/*
 * Binds a layout with a single container ViewGroup; the 0 passed to super means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {

  public final ViewGroup containerView;

  public ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ViewGroup containerView) {
    super(bindingComponent, root, 0);
    this.containerView = containerView;
  }

}
