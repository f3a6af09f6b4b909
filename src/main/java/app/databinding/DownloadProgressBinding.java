package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;

/**
 * Shows download progress from the browser view model's progressState.
 */
public final class DownloadProgressBinding extends DownloadBrowserBinding {

    public long mDirtyFlags;

    public DownloadProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ProgressBar progressBar) {
        super(bindingComponent, view, progressBar);
    }

    /**
     * Flag bits: 0x1 means progressState changed, 0x2 means browserItem changed, 0x4 means a full
     * rebind; mask 7 means any of them.
     */
    @Override
    public final void executeBindings() {

        long visibility;
        synchronized (this) {
            visibility = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int distanceCategory = 0, distanceCategory0 = 0;
        final BrowserViewModel viewModel = browserItem;

        if ((visibility & 7) != 0) {

            androidx.lifecycle.LiveData progressState = viewModel != null ? viewModel.progressState : null;
            // observe the progress LiveData; the runtime re-registers only when the instance changed
            updateLiveDataRegistration(0, progressState);

            // A null state or null status yields progress 0 and a hidden bar.
            BrowserViewModel.DownloadStatus status = progressState != null
                    ? (BrowserViewModel.DownloadStatus) progressState.getValue() : null;
            boolean fetching = status == BrowserViewModel.DownloadStatus.FETCHING;
            if ((visibility & 7) != 0) {
                visibility = fetching ? visibility | 16 : visibility | 8;
            }
            distanceCategory = status != null ? status.progress : 0;
            // The bar is visible (0) only while FETCHING. Any other status, or null, gives 8
            // (View.GONE).
            distanceCategory0 = fetching ? 0 : 8;
        }
        // setProgress runs before setVisibility, so the bar shows the current value the moment it
        // appears.
        if ((visibility & 7) != 0) {
            progressBar.setProgress(distanceCategory);
            progressBar.setVisibility(distanceCategory0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4, discarding any pending bits.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData progressState = (androidx.lifecycle.LiveData) object;
            // Only field id 0 on progressState marks it dirty.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setBrowserItem(BrowserViewModel item) {
        // Unlike setItem in the grid binding, no t(...) call is made here. The LiveData is
        // attached inside f() instead.
        browserItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

}
