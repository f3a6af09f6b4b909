/*
 * Shows a profile row's two containers only while the profile state's isKidsMode observable is
 * true. setViewModel() sets bit 1, and a change of the observable sets bit 0 through
 * onFieldChange(). executeBindings() takes and clears all bits under the lock, registers
 * isKidsMode again as local field 0, and sets both containers to VISIBLE or GONE from its value.
 * The avatar image and title held by the base are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.profiles.ProfileState;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileItemBindingImpl extends AvatarItemBinding  {

    /**
     * Maps itemMovieImage and profileTitle to slots 3 and 4; lower slots have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.itemMovieImage, 3);
        sViewsWithIds.put(com.elsator.R.id.profileTitle, 4);
    }
    // bit 0: viewModel.isKidsMode changed, bit 1: viewModel replaced, bit 2: everything invalidated
    public long mDirtyFlags;

    public ProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout avatarItemContainer,
            LinearLayout avatarItemInfoContainer, CircularImageView avatarImage, TextView titleText,
            LinearLayout extraLayout) {
        super(bindingComponent, root, avatarItemContainer, avatarItemInfoContainer, avatarImage, titleText,
                extraLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 2, so earlier bits are dropped; executeBindings() still refreshes
                // everything because its mask 0x7 covers bit 2.
                mDirtyFlags = 0x4L;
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
        // The model is stored before bit 1 is raised, so the pass that consumes the bit reads this
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Passes 3 to notifyPropertyChanged() and then schedules a rebind through requestRebind().
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isKidsMode observable registered by updateRegistration(0, ...) in executeBindings().
                return onChangeViewModelIsKidsMode(((androidx.databinding.ObservableField) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsKidsMode(androidx.databinding.ObservableField ViewModelIsKidsMode, int fieldId) {
        // ObservableField.set() notifies with id 0, so that id marks bit 0 and returns true,
        // letting ViewDataBinding request the rebind. Any other id is ignored.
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
            // Reading and clearing in one locked block keeps a bit raised concurrently for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileState viewModel = mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        int viewModelIsKidsModeViewVISIBLEViewGONE = View.VISIBLE;

        if (viewModelDirtyFlags != 0) {
                androidx.databinding.ObservableField viewModelIsKidsMode;
                if (viewModel != null) {
                    // read viewModel.isKidsMode
                    viewModelIsKidsMode = viewModel.isKidsMode;
                } else {
                    viewModelIsKidsMode = null;
                }
                // Registering on every pass follows model swaps. A null model clears the
                // registration, so the old observable stops triggering rebinds.
                updateRegistration(0, viewModelIsKidsMode);

                // safeUnbox maps a null field or value to false. Example: after setViewModel()
                // with isKidsMode holding true, dirty is 0x2, which passes the 0x7 mask, and both
                // containers become VISIBLE. With false, or with no model, they become GONE.
                boolean isKidsMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsKidsMode != null ? (Boolean) viewModelIsKidsMode.get() : null);
            if(viewModelDirtyFlags != 0) {
                if(isKidsMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (!isKidsMode) {
                viewModelIsKidsModeViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Only bits 0 to 2 decide whether the views are written; a pass with none of them set
        // leaves visibility unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            this.avatarItemContainer.setVisibility(viewModelIsKidsModeViewVISIBLEViewGONE);
            this.avatarItemInfoContainer.setVisibility(viewModelIsKidsModeViewVISIBLEViewGONE);
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
