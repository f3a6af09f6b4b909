package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for a category row with an image, a title and a subtitle; it tracks no observables.
 */
public abstract class CategoryItemBinding extends androidx.databinding.ViewDataBinding {
  /** The root view under the name its callers read it as (getRoot()). */
  public final android.view.View root;
  public static final int DEFAULT_VALUE;
  /** Layout id placeholder the live TV adapter reads before inflating. */
  public static final int BINDING_ID = 0;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RelativeLayout categoryLayout;

  public final ImageView categoryImage;

  public final TextView categoryTitle;

  public final TextView categorySubtitle;

  public CategoryItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      RelativeLayout categoryLayout, ImageView categoryImage, TextView categoryTitle,
      TextView categorySubtitle) {
    // 0 observable fields, so data changes never trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.root = getRoot();
    this.categoryLayout = categoryLayout;
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
    this.categorySubtitle = categorySubtitle;
  }
}
