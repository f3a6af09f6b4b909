/*
 * Base for the movie title binding: stores the container and title views as passed and registers
 * no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MovieTitleBindingBase extends androidx.databinding.ViewDataBinding {
  /** The root view under the name its callers read it as (getRoot()). */
  public final android.view.View root;
  /**
   * Constant 0, assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final LinearLayout container;

  public final TextView movieTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public MovieTitleBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, TextView movieTitle) {
    super(_bindingComponent, _root, 0);
    // Read after super() returns, so it holds the root the superclass stored.
    this.root = getRoot();
    this.container = container;
    this.movieTitle = movieTitle;
  }
}
