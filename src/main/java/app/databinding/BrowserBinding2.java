/*
 * Binds the browser screen: a coordinator root, a bottom app bar, a web view and two included
 * layouts whose own bindings are nested in this one. A dirty-flag word records what changed;
 * setViewModel, invalidateAll and include change callbacks set bits, requestRebind schedules a
 * pass, and executeBindings clears the word and forwards the BrowserViewModel to both includes.
 * Lifecycle owners, invalidation and pending checks are passed down to the nested bindings so they
 * refresh together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class BrowserBinding2 extends BrowserBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the progress bar include goes in slot 3 under the root at slot 0,
        // the address bar include in slot 2 under slot 1, and the web view id is mapped to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"browser_progress_bar"}, new int[]{3}, new int[]{R.layout.browser_progress_bar});
        sIncludes.setIncludes(1, new String[]{"browser_address_bar"}, new int[]{2}, new int[]{R.layout.browser_address_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 4);
    }

    public BrowserBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the five slots that the private
        // constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BrowserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BrowserInputBindingBase) bindings[2], (BottomAppBar) bindings[1],
                (CoordinatorLayout) bindings[0], (DownloadBrowserBinding) bindings[3], (WebView) bindings[4]);
        ViewDataBinding includedToolbarBinding = includedToolbar;
        // Registering each include as a contained binding makes a rebind requested by the include
        // go through this binding.
        setContainedBinding(includedToolbarBinding);
        bottomAppBar.setTag(null);
        coordinatorLayout.setTag(null);

        ViewDataBinding bottomNavBinding = bottomNav;
        setContainedBinding(bottomNavBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with 8.
     * Bits: 1 progress include changed, 2 address bar include changed, 4 new view model, 8 full
     * invalidation.
     */
    public long mDirtyFlags = -1l;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrowserViewModel viewModel = this.viewModel;


        // 0xc is 4|8, so only setViewModel or invalidateAll push the view model into the includes.
        // Example: flags 2 gives 2 & 12 = 0, so no setter runs and the pass only flushes the
        // includes.
        if ((dirtyFlags & 0xcL) != 0) {
            includedToolbar.setPresenter(viewModel);
            bottomNav.setBrowserItem(viewModel);
        }

        // Run on every pass regardless of flags so that changes pending inside the includes are
        // applied in the same pass.
        includedToolbar.executePendingBindings();
        bottomNav.executePendingBindings();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()){
            return true;
        }
        if (bottomNav.hasPendingBindings()) {
            return true;
        }
        return  false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; nothing is lost because bit 8 alone
            // reaches the same branch in executeBindings and the include flush always runs.
            mDirtyFlags = 8l;
        }

        includedToolbar.invalidateAll();
        bottomNav.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingIndex) {

        // field 0 is the progress bar include, field 1 the address bar include
        switch (localFieldId) {
            case 0 :
                return onChangeProgressFlag(bindingIndex);
            case 1 :
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;

        }

        return false;
    }


    @Override
    public final void setLifecycleOwner(BrowserActivity owner) {
        super.setLifecycleOwner(owner);
        includedToolbar.setLifecycleOwner(owner);
        bottomNav.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(BrowserViewModel viewModel) {
        this.viewModel=viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }


    public final boolean onChangeProgressFlag(int bindingIndex) {
        switch (bindingIndex) {
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so the view model can only be set through setViewModel.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
