/*
 * Declares the abstract binding for a content list screen. The constructor stores the screen's
 * views in final fields that never change afterwards; among them are a list, a text input with a
 * load button, a swipe-to-refresh layout and an empty-state text. A loading flag and a view model
 * reference are mutable fields. The concrete subclass decides how the view model is attached and
 * how the UI is refreshed from them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsator.ui.downloadmanager.ui.customview.ThemedSwipeRefreshLayout;

import app.content.ContentListViewModel;

public abstract class ContentListBinding extends f1.p_2 {
  public final FloatingActionButton fab;

  public final FrameLayout frameLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final TextInputEditText inputText;

  public final TextInputLayout inputLayout;

  public final MaterialButton loadButton;

  public final ThemedSwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final Toolbar toolbar;

  /**
   * Boxed, so it stays null rather than false until something assigns it.
   */
  public Boolean mLoading;

  /**
   * Null until assigned; the constructor does not set it.
   */
  public ContentListViewModel mViewModel;

  public ContentListBinding(f1.f_2 _bindingComponent, View _root,
      FloatingActionButton fab, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerView, TextInputEditText inputText, TextInputLayout inputLayout,
      MaterialButton loadButton, ThemedSwipeRefreshLayout refreshLayout, TextView emptyText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.loadButton = loadButton;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass; this class defines no refresh behavior of its own.
   */
  public abstract void updateUi();

  public abstract void setViewModel(ContentListViewModel viewModel);
}
