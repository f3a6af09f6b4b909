/*
 * Shows or hides a main screen's contentFrame and headerLayout according to a view model's
 * isProfileSelected observable. setViewModel() and changes to the observable set bits in
 * mDirtyFlags and schedule a rebind. executeBindings() then takes and clears those bits under the
 * object lock, registers the observable again as local field 0, and writes VISIBLE when the value
 * is true and GONE otherwise. onFieldChange() only marks bit 0, so the views change only in the
 * next executeBindings() pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.profiles.ProfileState;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBindingImpl extends HomeBottomNavBinding  {

    /**
     * Maps four layout view ids to slot indices 3 to 6. The table is filled once when the class
     * loads and is shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.elsator.R.id.view_pager, 4);
        sViewsWithIds.put(com.elsator.R.id.fragment_container, 5);
        sViewsWithIds.put(com.elsator.R.id.navigation, 6);
    }
    // bit 0: viewModel.isProfileSelected changed, bit 1: viewModel replaced, bit 3: everything invalidated
    public long mDirtyFlags;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout contentFrame,
            LinearLayout contentLayout, ConstraintLayout rootLayout, FrameLayout containerFrame,
            BottomNavigationView navigationView) {
        super(bindingComponent, root, contentFrame, contentLayout, rootLayout, containerFrame, navigationView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 3 (0x8), not bit 2, to match the 0xb mask in executeBindings().
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ProfileState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id passed to notifyPropertyChanged() is 17 here, unlike 3 in the other view model bindings.
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isProfileSelected observable registered in executeBindings().
                return onChangeViewModelIsProfileSelected(((androidx.databinding.ObservableField) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProfileSelected(androidx.databinding.ObservableField ViewModelIsProfileSelected, int fieldId) {
        // ObservableField.set() notifies with field id 0, so only that id marks bit 0 and returns
        // true, which lets ViewDataBinding request the rebind. Any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a bit that another
            // thread raises after this point stays set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileState viewModel = mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0xbL;
        int viewModelIsProfileSelectedViewVISIBLEViewGONE = View.VISIBLE;

        if (viewModelDirtyFlags != 0) {
                androidx.databinding.ObservableField viewModelIsProfileSelected;
                if (viewModel != null) {
                    // read viewModel.isProfileSelected
                    viewModelIsProfileSelected = viewModel.isProfileSelected;
                } else {
                    viewModelIsProfileSelected = null;
                }
                // Registering on every pass moves the listener to the current model's observable.
                // With no model, the registration is cleared and an old model's field stops
                // triggering rebinds.
                updateRegistration(0, viewModelIsProfileSelected);

                // safeUnbox turns a null field or value into false, so a missing model hides both
                // views. Example: after setViewModel() with the field holding false, dirty is 0x2,
                // the mask keeps 0x2, and both views get GONE.
                boolean isProfileSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProfileSelected != null ? (Boolean) viewModelIsProfileSelected.get() : null);
            if(viewModelDirtyFlags != 0) {
                if(isProfileSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (!isProfileSelected) {
                viewModelIsProfileSelectedViewVISIBLEViewGONE = View.GONE;
            }
        }
        // This uses the same mask as above, so a pass with no masked bit leaves both views'
        // visibility as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            this.contentFrame.setVisibility(viewModelIsProfileSelectedViewVISIBLEViewGONE);
            this.headerLayout.setVisibility(viewModelIsProfileSelectedViewVISIBLEViewGONE);
        }
    }
    /**
     * The model arrives only through setViewModel(); this method accepts no variable id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
