package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elsator.R;

/**
 * Movie item binding with no bound variables; a rebind only clears flags.
 */
public final class MovieItemBinding7 extends LinearLayoutBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    // Slot 0 is the root container; the four ids take slots 1 to 4.
    VIEW_ID_MAP.put(R.id.item_movie_image, 1);
    VIEW_ID_MAP.put(R.id.movie_premuim, 2);
    VIEW_ID_MAP.put(R.id.mgenres, 3);
    VIEW_ID_MAP.put(R.id.movietitle, 4);
  }

  // dirty flag
  public long dirtyFlags;

  public MovieItemBinding7(f1.f_2 bindingComponent, View root, LinearLayout containerLayout) {
    super(bindingComponent, root, containerLayout);
  }

  @Override
  public final void k() {
    synchronized(this) {
        // Any rebind request leaves only bit 0x1 pending.
        dirtyFlags = 0x1L;
    }
    p();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void f() {
    // Nothing is set on the views; the pending bit is just cleared.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
