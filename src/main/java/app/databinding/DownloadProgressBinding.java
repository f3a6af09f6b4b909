/*
 * Keeps a progress bar in step with the progressState of the bound BrowserViewModel.
 * setBrowserItem and n() record changes as bits in mDirtyFlags: 2 for a new item and 1 for a
 * field-0 change in the watched state, while k() assigns 4. f() takes and clears those bits under
 * the lock, points watched slot 0 at the current state, and writes the progress and visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;

public final class DownloadProgressBinding extends DownloadBrowserBinding {

    public long mDirtyFlags;

    public DownloadProgressBinding(f1.f_2 bindingComponent, View view, ProgressBar progressBar) {
        super(bindingComponent, view, progressBar);
    }

    @Override
    public final void f() {

        // Reading and zeroing the flags in one synchronized block means a change recorded after
        // this point marks the binding dirty again instead of being lost.
        long visibility;
        synchronized (this) {
            visibility = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int distanceCategory = 0, distanceCategory0 = 0;
        final BrowserViewModel viewModel = browserItem;

        if ((visibility & 7) != 0) {

            androidx.lifecycle.t_2 progressState = viewModel != null ? viewModel.progressState : null;
            // observe the progress LiveData, re-registering only when the instance changed
            F = true;
            // A null state only calls a() on an existing slot-0 entry. An entry whose c is a
            // different instance gets a() and is then replaced through o(). An entry already
            // holding this state is left as it is.
            try {
                f1.d_2 listenerFactory = f1.p_2.I;
                f1.r_2[] observers = this.d;
                if (progressState == null) {
                    f1.r_2 observer = observers[0];
                    if (observer != null) {
                        observer.a();
                    }
                } else {
                    f1.r_2 observer = observers[0];
                    if (observer == null) {
                        o(0, progressState, listenerFactory);
                    } else if (observer.c != progressState) {
                        observer.a();
                        o(0, progressState, listenerFactory);
                    }
                }
            } finally {
                F = false;
            }

            BrowserViewModel.DownloadStatus status = progressState != null
                    ? (BrowserViewModel.DownloadStatus) progressState.d() : null;
            boolean fetching = status == BrowserViewModel.DownloadStatus.FETCHING;
            if ((visibility & 7) != 0) {
                visibility = fetching ? visibility | 16 : visibility | 8;
            }
            distanceCategory = status != null ? status.progress : 0;
            // FETCHING gives 0 (VISIBLE); any other status, or none, gives 8 (GONE). Progress
            // falls back to 0 when the status is null. Example: a FETCHING status with progress 40
            // shows the bar at 40.
            distanceCategory0 = fetching ? 0 : 8;
        }
        if ((visibility & 7) != 0) {
            progressBar.setProgress(distanceCategory);
            progressBar.setVisibility(distanceCategory0);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            androidx.lifecycle.t_2 progressState = (androidx.lifecycle.t_2) object;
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
        browserItem = item;
        synchronized (this) {
            // Bit 2 makes the next f() re-read the state even when the new item's progressState is
            // the same object as before.
            mDirtyFlags |= 0x2;
        }
        e(30);
        p();
    }

}
