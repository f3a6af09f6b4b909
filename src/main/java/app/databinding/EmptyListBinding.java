/*
 * Keeps four views of a list screen as final fields: the list, its coordinator container, an
 * empty-message text and a toolbar. It declares no observable fields (count 0) and no variables,
 * leaving any binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBinding extends ViewDataBinding {
  public final EmptyRecyclerView emptyList;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView emptyText;

  public final Toolbar toolbar;

  public EmptyListBinding(DataBindingComponent _bindingComponent, View _root, EmptyRecyclerView emptyList,
      CoordinatorLayout coordinatorLayout, TextView emptyText, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.emptyList = emptyList;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }
}
