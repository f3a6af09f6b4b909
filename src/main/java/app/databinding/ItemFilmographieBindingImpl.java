/*
 * Binds a movie grid item and hides its two image views while the movie's imagesHidden observable
 * is true. mapBindings fills nine slots: the parent SuggestedMovieItemBinding takes slot 0 and
 * slots 3 to 8, and this class keeps slots 1 and 2 as posterView and thumbnailView. Registration
 * slot 0 watches imagesHidden and slot 1 the HomeViewModel2 movie. Either change, a setMovie()
 * call or invalidateAll() sets a dirty bit, and executeBindings() re-reads the value and sets both
 * images to GONE or VISIBLE.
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

public final class ItemFilmographieBindingImpl extends SuggestedMovieItemBinding {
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

  public ItemFilmographieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // VIEW_ID_MAP places the views for slots 3 to 8 by id; slots 0 to 2 are not in the map.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
  }

  private ItemFilmographieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Starts a full rebind; dirtyFlags is -1 until then, so hasPendingBindings() already reports pending.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind and lies inside the 0x7 mask that executeBindings() tests, so
        // the images are refreshed even before a movie is set.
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
    // Slot 0 is imagesHidden (bit 0x1) and slot 1 the movie (bit 0x2); only fieldId 0 sets a bit
    // and returns true.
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
    // Registers the new movie in slot 1 so its later changes reach onFieldChange; imagesHidden is
    // re-registered in slot 0 when executeBindings() next runs.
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
        // Re-registering on every pass keeps slot 0 on the current movie's imagesHidden object,
        // even after the movie is replaced.
        updateRegistration(0, dataValue);

        if (dataValue != null) {
            // read Movie.imagesHidden.value
            dataValueDataValue = (Boolean) dataValue.get();
        }

        // safeUnbox maps null to false, so a null movie or value leaves the images VISIBLE;
        // imagesHidden true gives GONE for both.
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
