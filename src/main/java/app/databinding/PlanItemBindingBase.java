/*
 * Base for plan item bindings: stores the card and its three text views as passed, and gives zero
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class PlanItemBindingBase extends androidx.databinding.ViewDataBinding {
  /** The root view under the name its callers read it as (getRoot()). */
  public final android.view.View root;
  /**
   * Constant 0, assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final CardView card;

  public final TextView planName;

  public final TextView planPrice;

  public final TextView planDescription;

  static {
    DEFAULT_VALUE = 0;
  }

  public PlanItemBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      CardView card, TextView planName, TextView planPrice, TextView planDescription) {
    super(_bindingComponent, _root, 0);
    // Taken after the superclass constructor has stored the root, so it equals getRoot().
    this.root = getRoot();
    this.card = card;
    this.planName = planName;
    this.planPrice = planPrice;
    this.planDescription = planDescription;
  }
}
