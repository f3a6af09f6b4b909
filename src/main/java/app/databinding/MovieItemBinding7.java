/*
 * Binding for a movie list item whose image, premium label, genres and title ids are numbered 1 to
 * 4 in VIEW_ID_MAP. Only the LinearLayout container is exposed, through LinearLayoutBinding. The
 * binding has no variables and observes nothing, so dirtyFlags just tracks a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elsator.R;

public final class MovieItemBinding7 extends LinearLayoutBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.item_movie_image, 1);
    VIEW_ID_MAP.put(R.id.movie_premuim, 2);
    VIEW_ID_MAP.put(R.id.mgenres, 3);
    VIEW_ID_MAP.put(R.id.movietitle, 4);
  }

  // dirty flag
  public long dirtyFlags;

  public MovieItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout containerLayout) {
    super(bindingComponent, root, containerLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is all a rebind does; hasPendingBindings() then returns false until
    // invalidateAll() is called again.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
