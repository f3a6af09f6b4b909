/*
 * Holds a movie detail layout's views on top of SeasonItemBinding and does only the flag
 * bookkeeping a binding needs. The constructor forwards its three layout views unchanged and does
 * no mapping or tagging of its own. hasPendingBindings() reports the flag, invalidateAll() sets it
 * and requests a rebind, and executeBindings() resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

/**
 * This binding has no bound expressions. Bit 0x1 only records that a rebind was requested, and executeBindings()
 * clears it without touching any view.
 */
public final class MovieDetailBinding6 extends SeasonItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps twenty-three layout ids to binding slots 1 to 23, one slot for each id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.MoreOptionsLinear, 3);
    sViewsWithIds.put(R.id.backbutton, 4);
    sViewsWithIds.put(R.id.cast_name, 5);
    sViewsWithIds.put(R.id.myCoordinatorLayout, 6);
    sViewsWithIds.put(R.id.image_movie_poster, 7);
    sViewsWithIds.put(R.id.item_detail_container, 8);
    sViewsWithIds.put(R.id.rootLayout, 9);
    sViewsWithIds.put(R.id.userProfileImage, 10);
    sViewsWithIds.put(R.id.resumeLinear, 11);
    sViewsWithIds.put(R.id.epResumeTitle, 12);
    sViewsWithIds.put(R.id.timeRemaning, 13);
    sViewsWithIds.put(R.id.movie_premuim, 14);
    sViewsWithIds.put(R.id.userName, 15);
    sViewsWithIds.put(R.id.birthday, 16);
    sViewsWithIds.put(R.id.userBio, 17);
    sViewsWithIds.put(R.id.filmographieTotal, 18);
    sViewsWithIds.put(R.id.recyclerViewCastMovieDetail, 19);
    sViewsWithIds.put(R.id.progress_bar, 20);
    sViewsWithIds.put(R.id.ad_view_container, 21);
    sViewsWithIds.put(R.id.banner_container, 22);
    sViewsWithIds.put(R.id.bottom_sheet, 23);
  }

  /**
   * Starts at 0, so no rebind is pending after construction until invalidateAll() is called.
   */
  public long mDirtyFlags;

  public MovieDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root,
      FrameLayout loadingContainer, FrameLayout overlayContainer,
      ConstraintLayout root2) {
    // The loading container, overlay container and root layout pass straight to SeasonItemBinding.
    super(bindingComponent, root, loadingContainer, overlayContainer, root2);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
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
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so repeated calls leave the same single bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, because nothing here is observed.
    return false;
  }
  /**
   * No variable id is accepted; every call returns false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
