/*
 * Binds a grid movie card to a HomeViewModel2 item, hiding the poster and thumbnail images (GONE)
 * when the item's tvVisibilityImage observable holds true and showing them otherwise. setItem()
 * registers the item in observable slot 1, and each executeBindings() pass registers the item's
 * tvVisibilityImage in slot 0. A change to either calls onFieldChange(), which sets a dirty bit
 * and lets the base class schedule another pass. The bits are 0x1 for the visibility observable,
 * 0x2 for the item and 0x4 for a full refresh, and executeBindings() acts when any of them (mask
 * 0x7) is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsator.util.GridItemImageView;

import app.util2.HomeViewModel2;

public final class GridMovieItemBindingImpl extends GridItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Untagged views take indexes 3 to 7; indexes 0 to 2 are the tagged root container and the two
    // images.
    sViewsWithIds.put(com.elsator.R.id.cardView, 3);
    sViewsWithIds.put(com.elsator.R.id.itemMovieImage, 4);
    sViewsWithIds.put(com.elsator.R.id.mgenres, 5);
    sViewsWithIds.put(com.elsator.R.id.movietitle, 6);
    sViewsWithIds.put(com.elsator.R.id.releaseShowCard, 7);
  }

  /**
   * All bits set so the first executeBindings() call applies every binding.
   */
  public long mDirtyFlags = -1;

  public final GridItemImageView posterImage;

  public final GridItemImageView thumbnailImage;

  public GridMovieItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots cover indexes 0 to 7, and the null means the layout has no included layouts.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private GridMovieItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
      (CardView) bindings[3],
      (GridItemImageView) bindings[4],
      (LinearLayout) bindings[0],
      (TextView) bindings[5],
      (TextView) bindings[6],
      (TextView) bindings[7]);
    // The tagged views at indexes 0 to 2 carry binding tags, which must be cleared before setRootTag(root)
    // is called.
    this.container.setTag(null);
    this.posterImage = (GridItemImageView) bindings[1];
    this.posterImage.setTag(null);
    this.thumbnailImage = (GridItemImageView) bindings[2];
    this.thumbnailImage.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x4, which still lies in the 0x7 mask, so the first pass sets
    // both visibilities.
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
  public final void setItem(HomeViewModel2 Item) {
    // Registers the item in observable slot 1 so its changes reach onFieldChange(); this must happen before
    // the field is replaced.
    updateRegistration(1, Item);
    this.item = Item;
    synchronized(this) {
      // ORs in the item bit so that bits already pending are kept.
      mDirtyFlags |= 0x2L;
    }
    // id of the bound item property
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item's visibility observable, slot 1 the item itself, matching the updateRegistration() calls.
    switch (localFieldId) {
      case 0 :
        androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
        // Delegates to onMovieObservableChanged(), which sets the 0x1 bit.
        return onMovieObservableChanged(fieldId);
      case 1 :
        HomeViewModel2 movie = (HomeViewModel2) object;
        // For the item, only fieldId 0, the data binding id for a whole-object change, sets the
        // 0x2 bit; other ids return false and cause no rebind.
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
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel2 item = this.item;
    int itemTvVisibilityImagePosterImageViewAndroidViewGoneItemTvVisibilityImagePosterImageViewAndroidViewVisible = 0;
    androidx.databinding.ObservableField itemTvVisibilityImage = null;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemTvVisibilityImage = false;

    if ((dirtyFlags & 0x7L) != 0) {


        if (item != null) {
          itemTvVisibilityImage = item.tvVisibilityImage;
        }
        // Re-registers slot 0 on each pass, so a new item's observable replaces the old one's
        // listener; when there is no item, null leaves slot 0 unregistered.
        updateRegistration(0, itemTvVisibilityImage);


        if (itemTvVisibilityImage != null) {
          androidxDatabindingViewDataBindingSafeUnboxItemTvVisibilityImage = (Boolean) itemTvVisibilityImage.get();
        }
        // safeUnbox turns a null value into false.
        androidxDatabindingViewDataBindingSafeUnboxItemTvVisibilityImage = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemTvVisibilityImage);
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxItemTvVisibilityImage) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Example: true gives View.GONE, while false, a null observable value or a null item all
        // give View.VISIBLE.
        itemTvVisibilityImagePosterImageViewAndroidViewGoneItemTvVisibilityImagePosterImageViewAndroidViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxItemTvVisibilityImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.posterImage.setVisibility(itemTvVisibilityImagePosterImageViewAndroidViewGoneItemTvVisibilityImagePosterImageViewAndroidViewVisible);
      this.thumbnailImage.setVisibility(itemTvVisibilityImagePosterImageViewAndroidViewGoneItemTvVisibilityImagePosterImageViewAndroidViewVisible);
    }
  }
  /**
   * Returns false for every variable id, so an item reaches this card only through setItem().
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
