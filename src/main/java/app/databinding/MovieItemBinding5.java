package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for the movie card binding; the count of 2 reserves observable slot 0 for the visibility
 * flag and slot 1 for the item.
 */
public abstract class MovieItemBinding5 extends f1.p_2 {
  public final FrameLayout containerLayout;

  public final ConstraintLayout rootConstraint;

  public MovieItemBinding5(f1.f_2 _bindingComponent, View _root,
      FrameLayout containerLayout, ConstraintLayout rootConstraint) {
    super(_bindingComponent, _root, 2);
    this.containerLayout = containerLayout;
    this.rootConstraint = rootConstraint;
  }
}
