/*
 * Binds a related-movie grid item and toggles its poster and thumbnail views from the movie's
 * imagesHidden observable. The nine-slot array from mapBindings is split: slot 0 and slots 3 to 8
 * go to ItemRelatedsBinding, and slots 1 and 2 become the two image views here. The movie sits in
 * registration slot 1 and its imagesHidden field in slot 0. A change, setMovie() or
 * invalidateAll() ORs in a dirty bit, and executeBindings() then sets both images to GONE when the
 * value is true and VISIBLE otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

import app.util2.HomeViewModel2;

public final class ItemRelatedsBindingImpl extends ItemRelatedsBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.rootLayout, 3);
    VIEW_ID_MAP.put(R.id.itemMovieImage, 4);
    VIEW_ID_MAP.put(R.id.substitle, 5);
    VIEW_ID_MAP.put(R.id.movie_premuim, 6);
    VIEW_ID_MAP.put(R.id.movietitle, 7);
    VIEW_ID_MAP.put(R.id.mrelease, 8);
  }

  public final GridItemImageView posterView;

  public final GridItemImageView thumbnailView;

  // dirty flag: 0x1 imagesHidden, 0x2 movie, 0x4 full rebind
  public long dirtyFlags = -1L;

  public ItemRelatedsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Only slots 3 to 8 are looked up through VIEW_ID_MAP; slots 0 to 2 are outside it.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
  }

  private ItemRelatedsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (GridItemImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (CardView) bindings[3]
        , (TextView) bindings[5]
        );
    this.container.setTag(null);
    this.posterView = (GridItemImageView) bindings[1];
    this.posterView.setTag(null);
    this.thumbnailView = (GridItemImageView) bindings[2];
    this.thumbnailView.setTag(null);
    setRootTag(root);
    // Requests the first full rebind; because dirtyFlags starts at -1, hasPendingBindings()
    // already reports a pending rebind before this call.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Overwrites any pending bits with 0x4, which still falls inside the 0x7 mask, so the next
    // pass recomputes the visibility.
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Slot 0 maps to bit 0x1 (imagesHidden) and slot 1 to bit 0x2 (movie); a fieldId other than 0
    // leaves the flags unchanged and returns false.
    switch (localFieldId) {
        case 0 :
            androidx.databinding.ObservableField changedData = (androidx.databinding.ObservableField) object;
            return onChangeData(fieldId);
        case 1 :
            HomeViewModel2 changedMovie = (HomeViewModel2) object;
            if (fieldId == 0) {
              synchronized(this) {
                  dirtyFlags |= 0x2L;
              }
              return true;
            }
            return false;
    }
    return false;
  }

  public final boolean onChangeData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setMovie(app.util2.HomeViewModel2 Movie) {
    // Moves the slot-1 listener onto the new movie so that changes to the old movie stop marking
    // this item dirty.
    updateRegistration(1, Movie);
    this.movie = Movie;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that lands mid-binding sets a
    // new bit and triggers another pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    HomeViewModel2 Movie = this.movie;
    androidx.databinding.ObservableField dataValue = null;
    Boolean dataValueDataValue = null;
    int dataValueDataViewGONEViewVISIBLE = 0;
    boolean dataDataValue = false;

    if ((dirtyFlags & 0x7L) != 0) {

            if (Movie != null) {
                // read Movie.imagesHidden
                dataValue = Movie.imagesHidden;
            }
        // Follows the current movie's imagesHidden object on every pass, so replacing the movie
        // also moves this listener.
        updateRegistration(0, dataValue);

        if (dataValue != null) {
            // read Movie.imagesHidden.value
            dataValueDataValue = (Boolean) dataValue.get();
        }

        // safeUnbox treats a null Boolean as false, so with no movie the images stay VISIBLE;
        // imagesHidden true makes both GONE.
        dataDataValue = androidx.databinding.ViewDataBinding.safeUnbox(dataValueDataValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(dataDataValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // the images are hidden while the flag is set
        dataValueDataViewGONEViewVISIBLE = ((dataDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.posterView.setVisibility(dataValueDataViewGONEViewVISIBLE);
        this.thumbnailView.setVisibility(dataValueDataViewGONEViewVISIBLE);
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
