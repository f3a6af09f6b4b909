/*
 * Binds the profile selection layout to a ProfileState, driving visibility and text from three of
 * its observable fields: isProgressVisible, newProfileName and showManageButton. The public
 * constructor maps 26 view slots and hands the ones it needs to ActivityProfilesSelectionBinding.
 * bindViewModel stores the model and marks bit 8 dirty. A watched field change sets bit 1, 2 or 4
 * through onFieldChange. executeBindings snapshots and clears the flags, re-registers each field
 * it reads, and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profiles.ProfileState;

import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;
import com.elsator.R;

public final class ProfileBinding extends ActivityProfilesSelectionBinding {

    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout closeProfileLayout;
    public final LinearLayout profileListLayout;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.splash_image, 7);
        ProfileBinding.sViewsWithIds.put(R.id.loader, 8);
        ProfileBinding.sViewsWithIds.put(R.id.logo_image_top, 9);
        ProfileBinding.sViewsWithIds.put(R.id.closeProfile, 10);
        ProfileBinding.sViewsWithIds.put(R.id.text_movie_title, 11);
        ProfileBinding.sViewsWithIds.put(R.id.rv_profiles, 12);
        ProfileBinding.sViewsWithIds.put(R.id.addProfileLinear, 13);
        ProfileBinding.sViewsWithIds.put(R.id.manageProfileLinear, 14);
        ProfileBinding.sViewsWithIds.put(R.id.LinearLayout, 15);
        ProfileBinding.sViewsWithIds.put(R.id.bt_close, 16);
        ProfileBinding.sViewsWithIds.put(R.id.userProfileImage, 17);
        ProfileBinding.sViewsWithIds.put(R.id.userProfileName, 18);
        ProfileBinding.sViewsWithIds.put(R.id.addProfile, 19);
        ProfileBinding.sViewsWithIds.put(R.id.tubi_tv_controller_guideline_top, 20);
        ProfileBinding.sViewsWithIds.put(R.id.tubi_tv_controller_guideline_left, 21);
        ProfileBinding.sViewsWithIds.put(R.id.tubi_tv_controller_guideline_right, 22);
        ProfileBinding.sViewsWithIds.put(R.id.tubi_tv_controller_guideline_bottom, 23);
        ProfileBinding.sViewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_left, 24);
        ProfileBinding.sViewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_right, 25);
    }

    public ProfileBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, null, ProfileBinding.sViewsWithIds));
    }

    private ProfileBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (LinearLayout) array[19], (LinearLayout) array[13], (ImageButton) array[16], (TextView)array[5], (ImageButton) array[10], (ConstraintLayout) array[0], (LinearLayout) array[1], (LinearLayout) array[14], (ProgressBar) array[3], (LinearLayout) array[2], (EmptyRecyclerView) array[12], (CircularImageView) array[17],(TextInputLayout) array[18]);
        // -1L keeps every bit set until invalidateAll replaces the value with 16 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // the remaining bound views are only type-checked here
        final LinearLayout innerLayout = (LinearLayout) array[15];
        final ProgressBar loader = (ProgressBar) array[8];
        final ImageView logoImageTop = (ImageView) array[9];
        final ImageView splashImage = (ImageView) array[7];
        final TextView movieTitleText = (TextView) array[11];
        final Guideline guidelineBottom = (Guideline) array[23];
        final Guideline guidelineLeft = (Guideline) array[21];
        final Guideline guidelineRight = (Guideline) array[22];
        final Guideline guidelineSeekLeft = (Guideline) array[24];
        final Guideline guidelineSeekRight = (Guideline) array[25];
        final Guideline guidelineTop = (Guideline) array[20];
        final RelativeLayout closeProfile = (RelativeLayout) array[6];
        this.closeProfileLayout = closeProfile;
        // Each view bound through a tag has that tag cleared once it is mapped.
        closeProfile.setTag((Object) null);
        this.eptyListError.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.listLayout.setTag((Object) null);
        final LinearLayout linearLayout = (LinearLayout) array[4];
        (this.profileListLayout = linearLayout).setTag((Object) null);
        this.loadingBar.setTag((Object) null);
        this.actionLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfileState viewModel = this.viewModel;
        String value;
        int listVisibility;
        int closeProfileVisibility;
        int loadingBarVisibility;
        // 0x1F covers the five input bits: 1 is isProgressVisible, 2 is newProfileName, 4 is
        // showManageButton, 8 is a new view model and 16 is invalidateAll. With none of them set,
        // every result keeps its default, and the checks below write to no view.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // 0x19 is bits 1, 8 and 16. Progress-driven visibility is recomputed when
            // isProgressVisible changes, when the model is replaced, or when everything is
            // invalidated.
            final long progressDirty = mDirtyFlags & 0x19L;
            if (progressDirty != 0x0L) {
                ObservableField<Boolean> isProgressVisible = null;
                if (viewModel != null) {
                    isProgressVisible = viewModel.isProgressVisible;
                }
                // Registering slot 0 on the current field makes a later change to it call
                // onFieldChange with n equal to 0. With no model, null is passed, which drops the
                // old registration.
                this.updateRegistration(0, isProgressVisible);
                // safeUnbox turns a null Boolean into false, so with no model or no value,
                // progress reads as hidden.
                final boolean progressVisible = safeUnbox(isProgressVisible != null ? isProgressVisible.get() : null);
                if (progressDirty != 0x0L) {
                    mDirtyFlags |= progressVisible ? 0x400L : 0x200L;
                }
                closeProfileVisibility = progressVisible ? View.VISIBLE : View.GONE;
                if ((mDirtyFlags & 0x19L) != 0x0L) {
                    mDirtyFlags |= !progressVisible ? 0x40L : 0x20L;
                }
                // Worked example: if progressVisible is true, closeProfileLayout becomes VISIBLE
                // and listVisibility becomes GONE; if false, the reverse. This step never shows
                // the list views and the close layout together.
                listVisibility = !progressVisible ? View.VISIBLE : View.GONE;
            } else {
                listVisibility = 0;
                closeProfileVisibility = 0;
            }
            // 0x1A is bits 2, 8 and 16. The name text is refreshed on its own change, on a new
            // model, or on a full invalidate.
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                ObservableField<String> newProfileName = null;
                if (viewModel != null) {
                    newProfileName = viewModel.newProfileName;
                }
                this.updateRegistration(1, newProfileName);
                if (newProfileName != null) {
                    value = newProfileName.get();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // loadingBarVisibility starts at 0, which is View.VISIBLE. It becomes GONE only when
            // showManageButton is true, so the loading bar is shown whenever the manage button
            // flag is false or missing.
            loadingBarVisibility = 0;
            // 0x1C is bits 4, 8 and 16.
            final long manageDirty = mDirtyFlags & 0x1CL;
            if (manageDirty != 0x0L) {
                ObservableField<Boolean> showManageButton = null;
                if (viewModel != null) {
                    showManageButton = viewModel.showManageButton;
                }
                this.updateRegistration(2, showManageButton);
                final boolean manageVisible = safeUnbox(showManageButton != null ? showManageButton.get() : null);
                if (manageDirty != 0x0L) {
                    mDirtyFlags |= !manageVisible ? 0x100L : 0x80L;
                }
                if (manageVisible) {
                    loadingBarVisibility = View.GONE;
                }
            }
        } else {
            value = null;
            listVisibility = 0;
            closeProfileVisibility = 0;
            loadingBarVisibility = 0;
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            // The name goes into eptyListError, the TextView taken from array[5]. The value is
            // null when there is no model or field.
            TextViewBindingAdapter.setText(this.eptyListError, value);
        }
        // One listVisibility value drives listLayout, profileListLayout and actionLayout together.
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.listLayout.setVisibility(listVisibility);
            this.profileListLayout.setVisibility(listVisibility);
            this.closeProfileLayout.setVisibility(closeProfileVisibility);
            this.actionLayout.setVisibility(listVisibility);
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            // n is the registration slot used in executeBindings: 0 is isProgressVisible, 1 is
            // newProfileName and 2 is showManageButton. Each slot maps to its own dirty bit, and
            // only field id 0 counts.
            case 2:
                final ObservableField<?> showManageButton = (ObservableField<?>) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            case 1:
                final ObservableField<?> newProfileName = (ObservableField<?>) o;
                return this.onChangeViewModelNewProfileName(n2);
            case 0:
                final ObservableField<?> isProgressVisible = (ObservableField<?>) o;
                return this.onChangeViewModelIsProgressVisible(n2);
            default:
                return false;
        }
    }

    /**
     * Worked example: bit 8 lies within 0x19, 0x1A and 0x1C. After this call, the next
     * executeBindings re-reads and re-registers all three fields of the new model.
     */
    @Override
    public final void bindViewModel(final ProfileState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * Sets bit 1 and asks for a rebind only for field id 0.
     */
    public final boolean onChangeViewModelIsProgressVisible(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Sets bit 2 and asks for a rebind only for field id 0.
     */
    public final boolean onChangeViewModelNewProfileName(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
