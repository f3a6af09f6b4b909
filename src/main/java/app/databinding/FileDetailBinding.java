/*
 * Binds a file detail screen: a view model's state and file name, plus a loading flag, set the
 * visibility of the fab, a loading button and a completed-state frame, the recycler view's top and
 * bottom padding, and the text of textView. updateUi(), setViewModel() and the change handler n()
 * each OR a bit into mDirtyFlags; f() copies and clears the flags under the lock, then updates
 * only the views whose bits were set. Bit 0x1 is the file name field, 0x2 loading, 0x4 the view
 * model and 0x8 a full rebind from k().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsator.ui.downloadmanager.ui.customview.ThemedSwipeRefreshLayout;

import details.FileDetailState;
import details.FileDetailViewModel;

public final class FileDetailBinding extends ContentListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps six layout ids to binding slots 6 to 11; the constructor reads slots 0 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elsator.R.id.app_bar, 6);
    sViewsWithIds.put(com.elsator.R.id.toolbar, 7);
    sViewsWithIds.put(com.elsator.R.id.swipe_container, 8);
    sViewsWithIds.put(com.elsator.R.id.bottom_bar, 9);
    sViewsWithIds.put(com.elsator.R.id.layout_file_name, 10);
    sViewsWithIds.put(com.elsator.R.id.file_name, 11);
  }

  public final FrameLayout mboundView5;

  /**
   * Starts with every bit set, but the constructor's call to k() replaces it with 0x8 before any
   * binding runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FileDetailBinding(f1.f_2 bindingComponent, View root) {
    this(bindingComponent, root, f1.p_2.m(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FileDetailBinding(f1.f_2 bindingComponent, View root, Object[] bindings) {
    // Of the twelve slots, ten views go to the superclass, slot 5 is kept here as mboundView5 and
    // slot 6 is cast to AppBarLayout.
    super(bindingComponent, root, (FloatingActionButton) bindings[4], (FrameLayout) bindings[9],
        (CoordinatorLayout) bindings[0], (RecyclerView) bindings[2], (TextInputEditText) bindings[11],
        (TextInputLayout) bindings[10], (MaterialButton) bindings[3],
        (ThemedSwipeRefreshLayout) bindings[8], (TextView) bindings[1], (Toolbar) bindings[7]);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
    this.fab.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.loadingButton.setTag(null);
    this.textView.setTag(null);
    s(root);
    // k() sets only bit 0x8, which every mask in f() includes, so the first f() applies loading,
    // status, padding and text together.
    k();
  }

  @Override
  public final void f() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean loading = mLoading;
    FileDetailViewModel viewModel = mViewModel;
    // Mask 0xa selects the loading bit or a full rebind; loading visibility and top padding are
    // computed only then, and otherwise the placeholder values are never applied.
    long loadingDirtyFlags = dirtyFlags & 0xaL;
    int fabVisibility = View.GONE;
    int recyclerViewPaddingBottom = 0;
    int loadingViewVISIBLEViewGONE;
    float recyclerViewPaddingTop;

    if (loadingDirtyFlags != 0) {
      boolean loadingValue;
      // A null mLoading counts as not loading, which gives GONE and the padding_zero top padding.
      if (loading != null) {
        loadingValue = loading;
      } else {
        loadingValue = false;
      }
      if (loadingDirtyFlags != 0) {
        dirtyFlags |= loadingValue ? 0xa0L : 0x50L;
      }
      loadingViewVISIBLEViewGONE = loadingValue ? View.VISIBLE : View.GONE;
      if (loadingValue) {
        // While loading, the top padding is fab_margin plus fab_size; e.g. 16 + 56 gives 72 px.
        float fabSize = recyclerView.getResources().getDimension(com.elsator.R.dimen.fab_size);
        recyclerViewPaddingTop = recyclerView.getResources().getDimension(com.elsator.R.dimen.fab_margin) + fabSize;
      } else {
        recyclerViewPaddingTop = recyclerView.getResources().getDimension(com.elsator.R.dimen.padding_zero);
      }
    } else {
      recyclerViewPaddingTop = 0f;
      loadingViewVISIBLEViewGONE = 0;
    }

    java.lang.String viewModelFileNameGetValue = null;
    boolean statusMessageStatusCompleted;
    boolean statusMessageStatusFailed;
    int statusMessageStatusCompletedViewVISIBLEViewGONE;
    // Mask 0xd also covers the file name bit, so a file name change alone re-reads fileName
    // without recomputing the status.
    if ((dirtyFlags & 0xdL) != 0) {
      long stateDirtyFlags = dirtyFlags & 0xcL;
      if (stateDirtyFlags != 0) {
        FileDetailState statusMessage;
        // A null view model or state falls back to status 0, which is neither completed (2) nor
        // failed (1), so the frame and the fab both stay GONE.
        if (viewModel != null) {
          statusMessage = viewModel.state;
        } else {
          statusMessage = null;
        }
        int statusMessageStatus;
        if (statusMessage != null) {
          statusMessageStatus = statusMessage.status;
        } else {
          statusMessageStatus = 0;
        }
        statusMessageStatusCompleted = statusMessageStatus == 2;
        statusMessageStatusFailed = statusMessageStatus == 1;
        if (stateDirtyFlags != 0) {
          dirtyFlags |= statusMessageStatusCompleted ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0xcL) != 0) {
          dirtyFlags |= statusMessageStatusFailed ? 0x200L : 0x100L;
        }
        statusMessageStatusCompletedViewVISIBLEViewGONE = statusMessageStatusCompleted ? View.VISIBLE : View.GONE;
      } else {
        statusMessageStatusCompletedViewVISIBLEViewGONE = 0;
        statusMessageStatusFailed = false;
        statusMessageStatusCompleted = false;
      }
      f1.k_2 viewModelFileName;
      if (viewModel != null) {
        viewModelFileName = viewModel.fileName;
      } else {
        viewModelFileName = null;
      }
      // Called even when viewModelFileName is null, with slot 0, the same local field id that n()
      // dispatches on.
      t(0, viewModelFileName);
      if (viewModelFileName != null) {
        // The holder's b value is cast to String; it stays null when there is no holder.
        viewModelFileNameGetValue = (java.lang.String) viewModelFileName.b;
      }
    } else {
      statusMessageStatusCompletedViewVISIBLEViewGONE = 0;
      statusMessageStatusFailed = false;
      statusMessageStatusCompleted = false;
    }

    long statusDirtyFlags = dirtyFlags & 0xcL;
    if (statusDirtyFlags != 0) {
      // The fab shows only for a finished file, meaning status 2 or 1; any other status leaves it
      // GONE.
      boolean statusMessageStatusFinished = statusMessageStatusCompleted || statusMessageStatusFailed;
      if (statusDirtyFlags != 0) {
        dirtyFlags |= statusMessageStatusFinished ? 0x800L : 0x400L;
      }
      if (statusMessageStatusFinished) {
        fabVisibility = View.VISIBLE;
      }
    } else {
      // This value is never applied, because setVisibility below runs only when a bit in 0xc is
      // set.
      fabVisibility = View.VISIBLE;
    }

    // The fab and the completed frame are updated together, and only on a view model change or a
    // full rebind.
    if ((dirtyFlags & 0xcL) != 0) {
      this.fab.setVisibility(fabVisibility);
      this.mboundView5.setVisibility(statusMessageStatusCompletedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // rounded to whole pixels; a non-zero size stays at least one pixel
      int paddingTop = (int) (recyclerViewPaddingTop + 0.5F);
      // E.g. 0.3 px gives (int) 0.8 = 0 and is raised to 1; -0.3 px gives 0 and becomes -1.
      if (paddingTop == 0) {
        if (recyclerViewPaddingTop == 0.0F) {
          paddingTop = 0;
        } else if (recyclerViewPaddingTop > 0.0F) {
          paddingTop = 1;
        } else {
          paddingTop = -1;
        }
      }
      // Only the top edge is replaced; the other three sides keep their current padding.
      this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), paddingTop, this.recyclerView.getPaddingRight(), this.recyclerView.getPaddingBottom());
      this.loadingButton.setVisibility(loadingViewVISIBLEViewGONE);
    }
    // Bottom padding depends only on resources, so it is applied on a full rebind (0x8) and never
    // on a loading or view model change.
    if ((dirtyFlags & 0x8L) != 0) {
      float fabSize = this.recyclerView.getResources().getDimension(com.elsator.R.dimen.fab_size);
      float paddingBottom = this.recyclerView.getResources().getDimension(com.elsator.R.dimen.fab_margin) + fabSize;
      int paddingBottomPixels = (int) (0.5F + paddingBottom);
      if (paddingBottomPixels != 0) {
        recyclerViewPaddingBottom = paddingBottomPixels;
      } else if (paddingBottom != 0.0F) {
        // Same rounding as the top edge: a non-zero sum under half a pixel becomes 1 or -1 instead
        // of 0.
        recyclerViewPaddingBottom = paddingBottom > 0.0F ? 1 : -1;
      }
      this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), this.recyclerView.getPaddingTop(), this.recyclerView.getPaddingRight(), recyclerViewPaddingBottom);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Runs on bit 0x1, 0x4 or 0x8 and passes null when there is no view model or file name.
      g1.g_2.b(this.textView, viewModelFileNameGetValue);
    }
  }

  @Override
  public final boolean i() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    p();
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFileName((f1.k_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFileName(f1.k_2 ViewModelFileName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void updateUi() {
    // Always stores TRUE, so the next f() shows the loading button and adds the fab-sized top
    // padding.
    this.mLoading = Boolean.TRUE;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    e(10);
    p();
  }


  @Override
  public final void setViewModel(FileDetailViewModel viewModel) {
    // Bit 0x4 makes the next f() recompute the status visibility and the file name text.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    e(30);
    p();
  }
}
