/*
 * Holds a list screen's root, its list and its empty view, and exposes the list and the empty view
 * under a second pair of names. The static inflate builds the layout and returns an anonymous
 * subclass whose binding methods do nothing, so that binding never reports pending work and
 * ignores variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MovieListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout layoutEmpty;

  public final RecyclerView recyclerList;

  public MovieListBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
      LinearLayout layoutEmpty, RecyclerView recyclerList) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.layoutEmpty = layoutEmpty;
    this.recyclerList = recyclerList;
    // recycler and emptyView are the same objects as recyclerList and layoutEmpty, so an adapter
    // or visibility set through either name is seen through the other.
    this.recycler = recyclerList;
    this.emptyView = layoutEmpty;
  }

  /** The list and its empty view under the names the networks observer reads (handlers ActivityObserver kind 3). */
  public final RecyclerView recycler;
  public final LinearLayout emptyView;

  /** Inflates layout/fragment_networks (the networks list), the way a view binding's inflate does. */
  public static MovieListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View inflated = inflater.inflate(com.elsator.R.layout.fragment_networks, parent, attachToParent);
    // Attached, inflate returns the parent, whose last child is the new layout.
    View v = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : inflated;
    // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new MovieListBinding(null, v, (ConstraintLayout) v, v.findViewById(com.elsator.R.id.layout_empty),
        v.findViewById(com.elsator.R.id.recycler_list)) {
      @Override
      protected void executeBindings() {
      }

      @Override
      public boolean hasPendingBindings() {
        return false;
      }

      @Override
      public void invalidateAll() {
      }

      @Override
      public boolean setVariable(int variableId, Object value) {
        return false;
      }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
      }
    };
  }
}
