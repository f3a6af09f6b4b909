/*
 * Binds the downloads screen. It locates 21 views in one pass, then shows or hides its content
 * area and title texts from two observable booleans on a ProfileState view model. The included
 * toolbar is rebound together with it. onFieldChange and setViewModel set bits in dirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and only
 * writes views whose inputs changed. Bit 1 means the toolbar changed, 2 isErrorVisible, 4
 * isMenuVisible, 8 a new view model and 16 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfileState;
import com.google.android.material.appbar.AppBarLayout;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

public final class DownloadsBinding extends BaseHomeBinding {
    /**
     * Reserves 21 binding slots. The view in slot 1 holds an include whose own binding object
     * lands in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 6 to 20, for views that mapBindings locates by id.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final TextView headerText;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts = layouts;
        // Index 1 is the parent view of the include, and 5 is the include's slot in the bindings
        // array.
        layouts.setIncludes(1, new String[]{"main_toolbar_others"}, new int[]{5}, new int[]{com.elsator.R.layout.main_toolbar_others});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.elsator.R.id.scrollView, 6);
        sparseIntArray.put(com.elsator.R.id.rv_linear, 7);
        sparseIntArray.put(com.elsator.R.id.rv_profiles, 8);
        sparseIntArray.put(com.elsator.R.id.empty_view_download_list, 9);
        sparseIntArray.put(com.elsator.R.id.fragment_title_no_devices, 10);
        sparseIntArray.put(com.elsator.R.id.view_plans, 11);
        sparseIntArray.put(com.elsator.R.id.movie_image, 12);
        sparseIntArray.put(com.elsator.R.id.recycler_view_plans, 13);
        sparseIntArray.put(com.elsator.R.id.close_plans, 14);
        sparseIntArray.put(com.elsator.R.id.tubi_tv_controller_guideline_top, 15);
        sparseIntArray.put(com.elsator.R.id.tubi_tv_controller_guideline_left, 16);
        sparseIntArray.put(com.elsator.R.id.tubi_tv_controller_guideline_right, 17);
        sparseIntArray.put(com.elsator.R.id.tubi_tv_controller_guideline_bottom, 18);
        sparseIntArray.put(com.elsator.R.id.tubi_tv_controller_guideline_seek_left, 19);
        sparseIntArray.put(com.elsator.R.id.tubi_tv_controller_guideline_seek_right, 20);
    }

    public DownloadsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills a 21-entry array, so the private
        // constructor receives every view at a fixed index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, includedLayouts, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIdMap and the include table.
    private DownloadsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast fails with ClassCastException if the layout has a different view type at that
        // index. Slot 5 holds the toolbar's own binding object, not a view.
        super(dataBindingComponent, view, (AppBarLayout) bindings[1], (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[2], (LinearLayout) bindings[9],
                (EmptyRecyclerView) bindings[8], (ActivityContentBinding) bindings[5], (FrameLayout) bindings[11]);
        ImageView closePlans = (ImageView) bindings[14];
        TextView noDevicesTitle = (TextView) bindings[10];
        ImageView movieImage = (ImageView) bindings[12];
        RecyclerView plansList = (RecyclerView) bindings[13];
        LinearLayout linearList = (LinearLayout) bindings[7];
        NestedScrollView scrollView = (NestedScrollView) bindings[6];
        Guideline guidelineBottom = (Guideline) bindings[18];
        Guideline guidelineLeft = (Guideline) bindings[16];
        Guideline guidelineRight = (Guideline) bindings[17];
        Guideline guidelineSeekLeft = (Guideline) bindings[19];
        Guideline guidelineSeekRight = (Guideline) bindings[20];
        Guideline guidelineTop = (Guideline) bindings[15];
        // All bits are set here, but invalidateAll at the end replaces the value with 16.
        this.dirtyFlags = -1;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.appBarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.headerText = textView;
        textView.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Starts from bit 16, so the first executeBindings reads both flags and sets every
        // visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Because the bits are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass rather than being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileState profileState = this.viewModel;
        // 0x1e covers bits 2, 4, 8 and 16, which is every input except a toolbar-only change.
        long viewModelFlags = dirty & 0x1eL;
        int contentVisibility = 8;
        Boolean menuVisibleValue = null;
        ObservableField<Boolean> menuVisibleField = null;
        boolean errorVisible;
        boolean menuVisible;
        int menuVisibility;
        if (viewModelFlags != 0) {
            ObservableField<Boolean> errorVisibleField;
            if (profileState != null) {
                errorVisibleField = profileState.isErrorVisible;
            } else {
                errorVisibleField = null;
            }
            // Slot 1 follows whichever field is current; passing null drops any earlier
            // registration.
            updateRegistration(1, errorVisibleField);
            // safeUnbox turns a null field or a null value into false.
            errorVisible = safeUnbox(errorVisibleField != null ? errorVisibleField.get() : null);
            if (viewModelFlags != 0) {
                if (errorVisible) {
                    dirty |= 64L;
                } else {
                    dirty |= 32L;
                }
            }
            // 28 covers bits 4, 8 and 16, so a pass with only bit 2 set skips reading the menu
            // flag here.
            long menuFlags = dirty & 28;
            if (menuFlags != 0) {
                if (profileState != null) {
                    menuVisibleField = profileState.isMenuVisible;
                } else {
                    menuVisibleField = null;
                }
                updateRegistration(2, menuVisibleField);
                if (menuVisibleField != null) {
                    menuVisibleValue = menuVisibleField.get();
                }
                menuVisible = safeUnbox(menuVisibleValue);
                if (menuFlags != 0) {
                    if (menuVisible) {
                        dirty |= 1024;
                    } else {
                        dirty |= 512;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (menuVisible) {
                    menuVisibility = 0;
                } else {
                    menuVisibility = 8;
                }
            } else {
                // These defaults are not applied to the title views, because those views are
                // written only when bits 4, 8 or 16 are set.
                menuVisibleValue = null;
                menuVisibility = 0;
                menuVisible = false;
            }
        } else {
            menuVisibleValue = null;
            errorVisible = false;
            menuVisibility = 0;
            menuVisible = false;
        }
        // Bit 64 means isErrorVisible is true, so the menu flag is read here even on a pass where
        // only bit 2 is set. The content area then depends on both values.
        if ((dirty & 64) != 0) {
            if (profileState != null) {
                menuVisibleField = profileState.isMenuVisible;
            }
            updateRegistration(2, menuVisibleField);
            menuVisible = safeUnbox(menuVisibleField != null ? menuVisibleField.get() : menuVisibleValue);
            if ((28 & dirty) != 0) {
                if (menuVisible) {
                    dirty |= 1024;
                } else {
                    dirty |= 512;
                }
            }
        }
        long contentFlags = dirty & 30;
        if (contentFlags != 0) {
            // The content area is visible only when both flags are true. For example, errorVisible
            // true and menuVisible true give 0, while either one false gives 8.
            if (!errorVisible) {
                menuVisible = false;
            }
            if (contentFlags != 0) {
                dirty |= menuVisible ? 256L : 128L;
            }
            if (menuVisible) {
                contentVisibility = 0;
            }
        } else {
            // This value is not applied, because the write below tests the same mask.
            contentVisibility = 0;
        }
        if ((30 & dirty) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        // Trace: with only bit 2 dirty, dirty & 28 is 0, so the title texts keep their visibility
        // while the content area is recomputed.
        if ((dirty & 28) != 0) {
            this.titleText.setVisibility(menuVisibility);
            this.headerText.setVisibility(menuVisibility);
        }
        // Runs the toolbar's pending bindings after this binding's own views are set.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Returns true if this binding or the included toolbar still has unapplied changes. The
     * toolbar is checked outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits with 16 rather than ORing them in, so the next pass recomputes every
     * visibility; it also refreshes the toolbar.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    // Field 0 is the included toolbar, 1 and 2 are the view model's visibility flags.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each change sets one bit (toolbar 1, isErrorVisible 2, isMenuVisible 4), but only for
        // field id 0. Other ids return false, so no rebind is scheduled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    ObservableField<?> menuVisibleField = (ObservableField<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
                return false;
            }
            ObservableField<?> errorVisibleField = (ObservableField<?>) object;
            return onChangeViewModelIsErrorVisible(fieldId);
        }
        ActivityContentBinding toolbarBinding = (ActivityContentBinding) object;
        return onChangeToolbar(fieldId);
    }

    /**
     * Sets bit 8 without registering the view model itself, so later changes are reported only
     * through its two watched fields. Property id 3 is announced to listeners.
     */
    @Override
    public final void setViewModel(ProfileState profileState) {
        this.viewModel = profileState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Returning true tells the base class that a rebind is needed.
     */
    public final boolean onChangeViewModelIsErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same pattern as the error flag, marking bit 1 for the toolbar.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for every id, so no variable can be set by id on this binding.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
