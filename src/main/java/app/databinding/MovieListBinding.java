package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a movie list with its empty state layout; no fields are observed.
 */
public abstract class MovieListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout layoutEmpty;

  public final RecyclerView recyclerList;

  public MovieListBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
      LinearLayout layoutEmpty, RecyclerView recyclerList) {
    // Zero observed local fields for this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.layoutEmpty = layoutEmpty;
    this.recyclerList = recyclerList;
  }
}
