package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base holding a title and a subtitle text view; no observed fields.
 */
public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  /** The static ids the subtitle adapters read before inflating (no binding id for this layout). */
  public static final int NO_ID = 0;

  public static final int BINDING_ID = 0;

  /** The row's root view. */
  public final View root;

  public final TextView titleView;

  public final TextView subtitleView;

  public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
      TextView subtitleView) {
    // Zero local fields, so no change listeners exist.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.root = root;
  }

}
