/*
 * Binding for a genre filter screen with filter buttons, genre labels, genre and sort spinners, a
 * recycler and two no-result texts, all passed to GenreFragmentBinding. VIEW_ID_MAP numbers its
 * ten view ids 1 to 10 for the bindings array. The binding observes nothing and has no variables,
 * so dirtyFlags only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.elsator.R;

public final class GenreFilterBinding extends GenreFragmentBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.filter_btn, 1);
    VIEW_ID_MAP.put(R.id.selected_genre, 2);
    VIEW_ID_MAP.put(R.id.filter_btn_allgenres, 3);
    VIEW_ID_MAP.put(R.id.selected_genre_left, 4);
    VIEW_ID_MAP.put(R.id.planets_spinner, 5);
    VIEW_ID_MAP.put(R.id.planets_spinner_sort, 6);
    VIEW_ID_MAP.put(R.id.spinner_languages, 7);
    VIEW_ID_MAP.put(R.id.recyclerView, 8);
    VIEW_ID_MAP.put(R.id.noMoviesFound, 9);
    VIEW_ID_MAP.put(R.id.noResults, 10);
  }

  // dirty flag
  public long dirtyFlags;

  public GenreFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      LinearLayout filterLayout, LinearLayout allGenresLayout, LinearLayout genreLayout,
      TextView genreText, SmartMaterialSpinner genreSpinner, SmartMaterialSpinner sortSpinner,
      RecyclerView recyclerView, TextView noMoviesText, TextView noResultsText) {
    super(bindingComponent, root, rootLayout, filterLayout, allGenresLayout, genreLayout, genreText,
        genreSpinner, sortSpinner, recyclerView, noMoviesText, noResultsText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any rebind request leaves just bit 0x1 set until executeBindings() runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is read under the same lock that invalidateAll() and executeBindings() use to
        // write it, so this sees the latest value.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so there is nothing to react to, and every slot returns
    // false.
    return false;
  }

  @Override
  public final void executeBindings() {
    // executeBindings() only clears the pending flag; it sets nothing on the views.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  /**
   * Every variable id is rejected with false, because the layout declares no variables.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
