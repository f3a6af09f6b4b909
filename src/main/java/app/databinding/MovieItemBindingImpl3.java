/*
 * Binds a movie card from an 11-entry view table built from the inflated layout, clearing the tags
 * of the root and two image views and passing the container and root to the base class. Its dirty
 * bits mirror the grid card's: 0x1 for the slot-0 observable, 0x2 for the item and 0x4 for a full
 * refresh. onFieldChange() would set those bits, but executeBindings() registers nothing in slot 0
 * and writes a constant visibility, and setVariable() accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

import app.util2.HomeViewModel2;

/**
 * Movie card binding; executeBindings() always makes the poster and backdrop VISIBLE.
 */
public final class MovieItemBindingImpl3 extends MovieItemBinding5 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.itemMovieImage, 4);
    sViewsWithIds.put(R.id.movie_premuim, 5);
    sViewsWithIds.put(R.id.substitle, 6);
    sViewsWithIds.put(R.id.hasNewEpisodes, 7);
    sViewsWithIds.put(R.id.movietitle, 8);
    sViewsWithIds.put(R.id.rating_bar, 9);
    sViewsWithIds.put(R.id.view_movie_rating, 10);
  }

  /**
   * All bits set so the first executeBindings() call applies every binding.
   */
  public long mDirtyFlags = -1;

  public final GridItemImageView posterImage;

  public final GridItemImageView backdropImage;

  public MovieItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots cover indexes 0 to 10: views 0 to 2 are tagged, and 3 to 10 come from
    // sViewsWithIds.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private MovieItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
      (FrameLayout) bindings[3],
      (ConstraintLayout) bindings[0]);
    // Each cast checks its view's class, so a layout whose view at that id has another type fails
    // here with a ClassCastException.
    final LinearLayout bindingTmp7 = (LinearLayout) bindings[7];
    final GridItemImageView bindingTmp4 = (GridItemImageView) bindings[4];
    final TextView bindingTmp5 = (TextView) bindings[5];
    final TextView bindingTmp8 = (TextView) bindings[8];
    final RatingBar bindingTmp9 = (RatingBar) bindings[9];
    final TextView bindingTmp6 = (TextView) bindings[6];
    final TextView bindingTmp10 = (TextView) bindings[10];
    this.posterImage = (GridItemImageView) bindings[1];
    this.posterImage.setTag(null);
    this.backdropImage = (GridItemImageView) bindings[2];
    this.backdropImage.setTag(null);
    // rootConstraint is bindings[0], the root, and its tag is cleared before setRootTag() just as
    // the images' tags are.
    this.rootConstraint.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x4, inside the 0x7 mask, so the first pass writes the visibilities.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
        // Only fieldId 0, the whole-object change, sets a bit; any other id returns false.
        return onMovieObservableChanged(fieldId);
      case 1 :
        HomeViewModel2 movie = (HomeViewModel2) object;
        switch (fieldId) {
          case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
          }
        }
        return false;
    }
    return false;
  }

  public final boolean onMovieObservableChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and cleared together under the lock so that bits set during the pass are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays 0 (View.VISIBLE), because nothing in executeBindings() assigns it.
    int visibleTvVisibilityImageTrueImageItemPremiumVisibilityVisible = 0;
    if ((dirtyFlags & 0x7L) != 0) {
        // Passing null removes any listener held in slot 0.
        updateRegistration(0, (androidx.databinding.Observable) null);
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= 0x8L;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on the first pass and whenever a bit in 0x7 is set; both images always receive the
      // same value.
      this.posterImage.setVisibility(visibleTvVisibilityImageTrueImageItemPremiumVisibilityVisible);
      this.backdropImage.setVisibility(visibleTvVisibilityImageTrueImageItemPremiumVisibilityVisible);
    }
  }
  /**
   * Returns false for any id, so no data reaches this card through setVariable().
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
