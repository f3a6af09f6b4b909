/*
 * Binds a browser screen: the public constructor has mapBindings fill six view slots, two of them
 * included layouts, and passes them to the base class. The mask dirtyFlags records pending work:
 * k() sets 0x8, updateViewModel 0x4, and n() 0x1 or 0x2 when an included binding reports field id
 * 0. f() clears the mask and, on 0x4 or 0x8, passes the view model to both included bindings, then
 * calls g() on each. i(), k() and r() also call the same method on both included bindings, i()
 * only while its own mask is zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.elsator.ui.downloadmanager.ui.customview.NestedWebView;

public final class BrowserBinding3 extends BrowserBaseBinding {

    /**
     * Sized to the six slots; the include under slot 1 (cast to AppBarLayout) is bound into slot 4
     * and the one under slot 2 (the Toolbar) into slot 3, the slots the private constructor casts
     * to the two included binding types.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;

    static {
        includes.setIncludes(
                1,
                new String[] {"browser_progress_bar"},
                new int[] {4},
                new int[] {com.elsator.R.layout.browser_progress_bar});
        includes.setIncludes(
                2,
                new String[] {"browser_address_bar"},
                new int[] {3},
                new int[] {com.elsator.R.layout.browser_address_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.elsator.R.id.web_view, 5);
    }
    /**
     * Starts with every bit set, so i() reports pending work until the constructor's call to k()
     * narrows it to 0x8.
     */
    public long dirtyFlags = -1L;
    public BrowserBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private BrowserBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (BrowserInputBindingBase) bindings[3],
                (AppBarLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (DownloadBrowserBinding) bindings[4],
                (Toolbar) bindings[2],
                (NestedWebView) bindings[5]);
        // Each included binding that is present gets this binding stored in its C field.
        if (this.navBinding != null) {
            this.navBinding.C = this;
        }
        this.appBar.setTag(null);
        this.rootLayout.setTag(null);
        if (this.bottomBinding != null) {
            this.bottomBinding.C = this;
        }
        this.toolbar.setTag(null);
        setRootTag(root);
        k();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navBinding.i()) {
            return true;
        }
        if (bottomBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x8 alone is enough for f() to
            // push the view model.
            dirtyFlags = 8;
        }
        navBinding.k();
        bottomBinding.k();
        p();
    }

    @Override
    public final boolean n(
            final int localFieldId, final int fieldId, final Object object) {
        // Local id 0 carries the progress-bar include, routed through onChangeState, and 1 the
        // address-bar include; each sets its bit (0x1 or 0x2) and returns true only for field id
        // 0, and any other local id returns false.
        switch (localFieldId) {
            case 0:
                final DownloadBrowserBinding progressBinding = (DownloadBrowserBinding) object;
                return onChangeState(fieldId);
            case 1:
                final BrowserInputBindingBase addressBinding = (BrowserInputBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeState(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void r(final BrowserActivity lifecycleOwner) {
        super.r(lifecycleOwner);
        navBinding.r(lifecycleOwner);
        bottomBinding.r(lifecycleOwner);
    }

    @Override
    public final void f() {
        long dirtyFlags = 0;
        // Swaps the mask out under the lock, so a change arriving during this pass sets fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BrowserViewModel viewModel = this.viewModel;

        // bit 0x4 marks a new view model, bit 0x8 a full invalidation
        if ((dirtyFlags & 0xcL) != 0) {
                    navBinding.updateViewModel(viewModel);
                    bottomBinding.setBrowserItem(viewModel);
        }

        navBinding.g();
        bottomBinding.g();
    }

    @Override
    public final void updateViewModel(final BrowserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        p();
    }
}
