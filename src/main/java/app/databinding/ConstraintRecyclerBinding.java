/*
 * Binds a layout made of a constraint layout that holds a recycler view, and exposes both views
 * plus the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintRecyclerBinding extends androidx.databinding.ViewDataBinding {
  /** The root view under the name its callers read it as (getRoot()). */
  public final android.view.View root;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public ConstraintRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ConstraintLayout contentLayout, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    // getRoot() is read after super() has stored the root, so this field holds the same view as
    // the root argument.
    this.root = getRoot();
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

}
