/*
 * Declares a season row binding that exposes its layout frame, cover frame and root constraint
 * layout as final fields set once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SeasonItemBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout seasonLayout;

  public final FrameLayout seasonCover;

  public final ConstraintLayout seasonRoot;

  public SeasonItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      FrameLayout seasonLayout, FrameLayout seasonCover, ConstraintLayout seasonRoot) {
    // Zero observable slots, so the binding tracks no data changes.
    super(_bindingComponent, _root, 0);
    this.seasonLayout = seasonLayout;
    this.seasonCover = seasonCover;
    this.seasonRoot = seasonRoot;
  }
}
