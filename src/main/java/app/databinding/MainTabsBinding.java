package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabbed main layout. Its pending work is tracked in mDirtyFlags together with the dirty
 * state of the nested contentBinding.
 */
public final class MainTabsBinding extends MainActivityBinding {

    public static final f1.p_2.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    static {
        // The include table gets five slots. Slot 1 holds the included toolbar layout, which is
        // bound at index 2.
        sIncludes = new f1.p_2.e_2(5);
        sIncludes.a(1, new String[]{"main_toolbar_others"}, new int[]{2},
                new int[]{com.elsator.R.layout.main_toolbar_others});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elsator.R.id.tab_layout, 3);
        sViewsWithIds.put(com.elsator.R.id.view_pager, 4);
    }

    public MainTabsBinding(f1.f_2 bindingComponent, View root, AppBarLayout appBar,
                    TabLayout tabLayout, ActivityContentBinding ac, ViewPager2 viewPager) {
        super(bindingComponent, root, appBar, tabLayout, ac, viewPager);
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        contentBinding.g();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ActivityContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(ActivityContentBinding contentBinding, int fieldId) {
        // Only field id 0 marks bit 0x1. Other field ids on the nested binding are not treated as
        // changes.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
