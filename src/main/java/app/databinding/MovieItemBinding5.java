/*
 * Declares a movie card binding that exposes only its container frame and its root constraint
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class MovieItemBinding5 extends androidx.databinding.ViewDataBinding {
  public final FrameLayout containerLayout;

  public final ConstraintLayout rootConstraint;

  public MovieItemBinding5(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      FrameLayout containerLayout, ConstraintLayout rootConstraint) {
    // Reserves two observable slots, 0 and 1, which the subclass's onFieldChange() handles.
    super(_bindingComponent, _root, 2);
    this.containerLayout = containerLayout;
    this.rootConstraint = rootConstraint;
  }
}
