/*
 * Binding for the home screen layout: app bar, toolbar, logo, swipe-refresh container, scroll
 * view, genre spinner, recycler, progress bar and genre filter controls, passed to
 * SuggestionFragmentBinding. VIEW_ID_MAP numbers its fourteen ids 1 to 14. No variables or
 * observables are bound, so the only state is a pending flag. invalidateAll() sets it and requests
 * a rebind, hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.elsator.R;

public final class HomeFragmentBinding extends SuggestionFragmentBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.appbar, 1);
    VIEW_ID_MAP.put(R.id.toolbar, 2);
    VIEW_ID_MAP.put(R.id.logo_image_top, 3);
    VIEW_ID_MAP.put(R.id.main_content, 4);
    VIEW_ID_MAP.put(R.id.swipe_container, 5);
    VIEW_ID_MAP.put(R.id.scrollView, 6);
    VIEW_ID_MAP.put(R.id.planets_spinner, 7);
    VIEW_ID_MAP.put(R.id.recyclerView, 8);
    VIEW_ID_MAP.put(R.id.noMoviesFound, 9);
    VIEW_ID_MAP.put(R.id.noResults, 10);
    VIEW_ID_MAP.put(R.id.text_view_select_another_genre, 11);
    VIEW_ID_MAP.put(R.id.progress_bar, 12);
    VIEW_ID_MAP.put(R.id.filter_btn, 13);
    VIEW_ID_MAP.put(R.id.selected_genre, 14);
  }

  // dirty flag
  public long dirtyFlags;

  public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      LinearLayout filterLayout, LinearLayout contentLayout, TextView noMoviesText,
      SmartMaterialSpinner genreSpinner, ProgressBar progressBar, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView genreText, SwipeRefreshLayout swipeContainer,
      TextView selectGenreText) {
    super(bindingComponent, root, rootLayout, filterLayout, contentLayout, noMoviesText,
        genreSpinner, progressBar, recyclerView, scrollView, genreText, swipeContainer,
        selectGenreText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any pending state collapses to bit 0x1 until executeBindings() clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending; the field starts at 0, so a fresh binding reports
        // nothing pending until invalidateAll() runs.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no slot change can require a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  /**
   * Returns false for every id, since the layout has no variables to accept.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
