/*
 * Declares the abstract binding for a search screen. It holds the search field, button, progress
 * bar, result list, bar and toolbar as final fields set once, plus a mutable ProfileState
 * reference, and leaves setListState() to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfileState;

public abstract class SearchActivityBinding extends androidx.databinding.ViewDataBinding {
  public final ImageButton searchButton;

  public final ConstraintLayout searchLayout;

  public final EditText searchText;

  public final CardView searchCard;

  public final ProgressBar searchProgress;

  public final RecyclerView searchResults;

  public final LinearLayout searchBar;

  public final Toolbar toolbar;

  /**
   * Null until assigned; this constructor does not set it.
   */
  public ProfileState mViewModel;

  public SearchActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageButton searchButton, ConstraintLayout searchLayout, EditText searchText,
      CardView searchCard, ProgressBar searchProgress, RecyclerView searchResults,
      LinearLayout searchBar, Toolbar toolbar) {
    // Reserves one observable slot for the subclass.
    super(_bindingComponent, _root, 1);
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.searchCard = searchCard;
    this.searchProgress = searchProgress;
    this.searchResults = searchResults;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass; this class does not store the argument itself.
   */
  public abstract void setListState(ProfileState viewModel);
}
