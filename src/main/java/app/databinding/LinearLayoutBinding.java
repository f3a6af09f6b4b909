/*
 * Base binding for layouts whose only exposed view is a LinearLayout container, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final LinearLayout containerLayout;

  public LinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout containerLayout) {
    super(bindingComponent, root, 0);
    this.containerLayout = containerLayout;
  }

}
