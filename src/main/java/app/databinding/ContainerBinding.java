package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base holding a single container view group; no observed fields.
 */
public abstract class ContainerBinding extends f1.p_2 {

  public final ViewGroup containerView;

  public ContainerBinding(f1.f_2 bindingComponent, View root,
      ViewGroup containerView) {
    // Zero local fields are passed, so no listeners.
    super(bindingComponent, root, 0);
    this.containerView = containerView;
  }

}
