/*
 * Drives two toolbar areas from a ProfileState: the chromecast layout follows isAddingProfile and
 * the search container follows isLoading. Bit 1 marks an adding-profile change, 2 a loading
 * change, 4 a new menu view model and 8 a full refresh. executeBindings takes and clears the bits
 * under the lock, re-reads only the fields whose mask is hit, re-registers them as observable
 * slots 0 and 1, and then sets visibilities. A hidden view uses INVISIBLE (4), so it keeps its
 * space in the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;

import app.profiles.ProfileState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class MainToolbarBinding extends MenuToolbarBinding {
    /**
     * Pairs layout view ids with slot indices 3 to 9.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        ID_MAP.put(com.elsator.R.id.logo_image_top, 3);
        ID_MAP.put(com.elsator.R.id.NavigationTabLayout, 4);
        ID_MAP.put(com.elsator.R.id.notificationIcon, 5);
        ID_MAP.put(com.elsator.R.id.notificationBadge, 6);
        ID_MAP.put(com.elsator.R.id.userImg, 7);
        ID_MAP.put(com.elsator.R.id.chromcastlinear, 8);
        ID_MAP.put(com.elsator.R.id.media_route_menu_item, 9);
    }

    /**
     * Mask 15 covers all four bits, 13 = 8|4|1 selects the adding-profile branch and 14 = 8|4|2
     * the loading branch. For example, dirtyFlags = 2 recomputes and applies only the search
     * container.
     */
    @Override
    public final void executeBindings() {
        int addingProfileVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE;
        long j;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileState profileState = this.menuViewModel;
        // Defaults to 0 (VISIBLE) and becomes 4 only when loading was read as false; it is applied
        // only when mask 14 matched.
        int loadingVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE = 0;
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField observableValue = profileState != null ? profileState.isAddingProfile : null;
                updateRegistration(0, observableValue);
                // With no view model or no field, the Boolean is null and safeUnbox gives false,
                // so the chromecast layout becomes INVISIBLE.
                Boolean bool = observableValue != null ? (Boolean) observableValue.get() : null;
                boolean addingProfile = ViewDataBinding.safeUnbox(bool);
                if ((dirtyFlags & 13) != 0) {
                    if (addingProfile) {
                        j = 128;
                    } else {
                        j = 64;
                    }
                    dirtyFlags |= j;
                }
                if (!addingProfile) {
                    addingProfileVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE = 4;
                } else {
                    addingProfileVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE = 0;
                }
            } else {
                addingProfileVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField observableValue2 = profileState != null ? profileState.isLoading : null;
                updateRegistration(1, observableValue2);
                Boolean bool2 = observableValue2 != null ? (Boolean) observableValue2.get() : null;
                boolean loading = ViewDataBinding.safeUnbox(bool2);
                if ((dirtyFlags & 14) != 0) {
                    if (loading) {
                        j = 32;
                    } else {
                        j = 16;
                    }
                    dirtyFlags |= j;
                }
                if (!loading) {
                    loadingVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE = 4;
                }
            }
        } else {
            addingProfileVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE = 0;
        }
        if ((14 & dirtyFlags) != 0) {
            this.searchContainer.setVisibility(loadingVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 13) != 0) {
            this.chromecastLayout.setVisibility(addingProfileVISIBLEJavaLangBooleanViewsVISIBLEVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 8, which both masks include, so the next pass re-reads both fields.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 goes to onFlagChanged (bit 1) and slot 1 sets bit 2 inline. Only property id 0, a
     * whole-object change, counts, and other slots return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        ObservableField observableValue;
        if (i == 0) {
            observableValue = (ObservableField) obj;
            return onFlagChanged(i2);
        } else if (i != 1) {
            return false;
        } else {
            observableValue = (ObservableField) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 4 is in both masks, so a new model re-reads and re-registers both fields against it once
     * requestRebind schedules the pass.
     */
    @Override
    public final void updateMenuViewModel(ProfileState profileState) {
        this.menuViewModel = profileState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final boolean onFlagChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Takes views already found and does not call invalidateAll. dirtyFlags therefore stays 0 and
     * nothing binds until invalidateAll or updateMenuViewModel is called.
     */
    public MainToolbarBinding(DataBindingComponent dataBindingComponent, View view2, ImageView imageView, MediaRouteButton mediaRouteButton, TextView textView, FrameLayout frameLayout, Toolbar toolbar, ImageView imageView2, LinearLayout linearLayout) {
        super(dataBindingComponent, view2, imageView, mediaRouteButton, textView, frameLayout, toolbar, imageView2, linearLayout);
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
