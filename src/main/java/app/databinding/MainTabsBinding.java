/*
 * Binds a main screen with tabs whose only bound work is done by an included content binding. Its
 * own flags just record rebind requests and content changes. Executing, checking for pending work
 * and invalidating each forward to contentBinding, so the child's pending state counts as this
 * binding's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding extends MainActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0; bit 0x1 marks a content binding change and 0x2 an invalidate-all request.
     */
    public long mDirtyFlags;
    static {
        // Declares five binding slots, with layout main_toolbar_others included inside slot 1 at
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"main_toolbar_others"}, new int[]{2},
                new int[]{com.elsator.R.layout.main_toolbar_others});
        sViewsWithIds = new SparseIntArray();
        // The tab layout and view pager ids map to slots 3 and 4.
        sViewsWithIds.put(com.elsator.R.id.tab_layout, 3);
        sViewsWithIds.put(com.elsator.R.id.view_pager, 4);
    }

    public MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
                    TabLayout tabLayout, ActivityContentBinding ac, ViewPager2 viewPager) {
        super(bindingComponent, root, appBar, tabLayout, ac, viewPager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The own flags are cleared without being read, because no view here depends on them;
            // the child then applies whatever it has pending.
            mDirtyFlags = 0;
        }
        contentBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps this binding pending even when its own flags are clear.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its own rebind.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ActivityContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(ActivityContentBinding contentBinding, int fieldId) {
        // fieldId 0 marks 0x1 and is reported as handled; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
