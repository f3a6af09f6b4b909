/*
 * Binds a settings screen layout to a ProfileState view model by showing and hiding its sections
 * according to observable Boolean fields. Each change source owns one bit of dirtyFlags: the five
 * observed fields, the included header binding, a new view model (64) and a full refresh (128).
 * The change handlers and setViewModel only set bits under the object lock. executeBindings later
 * takes and clears the bits in one step, re-reads only the fields whose masks are hit,
 * re-registers them for changes and applies the visibilities. The included toolbar binding is
 * rebound at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.profiles.ProfileState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class ActivitySettingBindingImpl extends SettingsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_MAP;
    /**
     * Bits 1, 2, 4, 8 and 32 follow observable slots 0, 1, 2, 3 and 5, bit 16 the header binding,
     * 64 a new view model and 128 a full refresh. Higher bits are written during executeBindings
     * to record which branch a value took. All access is guarded by this object's lock.
     */
    public long dirtyFlags;
    /**
     * Card and layout views held by this class itself; the private constructor fills them from
     * slots 13, 7, 12, 10, 8 and 2 of the mapped array and clears their tags.
     */
    public final CardView cardAutoplay;
    public final CardView cardCodec;
    public final CardView cardDownloads;
    public final CardView cardPlayback;
    public final CardView cardPush;
    public final LinearLayout layoutAccount;

    static {
        // Sized to the 53 slots that mapBindings fills, the same count the public constructor
        // passes.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(53);
        // The include sits inside the view at slot 1, the AppBarLayout handed to the superclass,
        // and its binding lands at slot 14, which the constructor passes on as an
        // ActivityContentBinding.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"main_toolbar_others"}, new int[]{14}, new int[]{com.elsator.R.layout.main_toolbar_others});
        // Views with ids but no binding expressions get slots 15 to 52, after the tagged views in
        // slots 0 to 13 and the include in slot 14.
        ID_MAP = new SparseIntArray();
        ID_MAP.put(com.elsator.R.id.scrollView, 15);
        ID_MAP.put(com.elsator.R.id.profilePicture, 16);
        ID_MAP.put(com.elsator.R.id.auth_name, 17);
        ID_MAP.put(com.elsator.R.id.auth_email, 18);
        ID_MAP.put(com.elsator.R.id.logout, 19);
        ID_MAP.put(com.elsator.R.id.authType, 20);
        ID_MAP.put(com.elsator.R.id.membership_expire_in, 21);
        ID_MAP.put(com.elsator.R.id.cancel_subcription_button, 22);
        ID_MAP.put(com.elsator.R.id.loginCode, 23);
        ID_MAP.put(com.elsator.R.id.Searchhistory, 24);
        ID_MAP.put(com.elsator.R.id.btnDeviceManagement, 25);
        ID_MAP.put(com.elsator.R.id.AppLans, 26);
        ID_MAP.put(com.elsator.R.id.downloadsOptions, 27);
        ID_MAP.put(com.elsator.R.id.switch_push_extentions, 28);
        ID_MAP.put(com.elsator.R.id.switch_codec_software, 29);
        ID_MAP.put(com.elsator.R.id.switch_push_notification, 30);
        ID_MAP.put(com.elsator.R.id.wifi_switch, 31);
        ID_MAP.put(com.elsator.R.id.autoplay_switch, 32);
        ID_MAP.put(com.elsator.R.id.player_aspect_ratio, 33);
        ID_MAP.put(com.elsator.R.id.current_player_aspect_ratio, 34);
        ID_MAP.put(com.elsator.R.id.current_subs_default_linear, 35);
        ID_MAP.put(com.elsator.R.id.current_subs_default_lang, 36);
        ID_MAP.put(com.elsator.R.id.substitles_background, 37);
        ID_MAP.put(com.elsator.R.id.current_background_color, 38);
        ID_MAP.put(com.elsator.R.id.substitle_size, 39);
        ID_MAP.put(com.elsator.R.id.current_size, 40);
        ID_MAP.put(com.elsator.R.id.ClearMyList, 41);
        ID_MAP.put(com.elsator.R.id.clearMyWatchHistory, 42);
        ID_MAP.put(com.elsator.R.id.linearLayoutCleaCache, 43);
        ID_MAP.put(com.elsator.R.id.cacehSize, 44);
        ID_MAP.put(com.elsator.R.id.privacy_policy, 45);
        ID_MAP.put(com.elsator.R.id.aboutus, 46);
        ID_MAP.put(com.elsator.R.id.tubi_tv_controller_guideline_top, 47);
        ID_MAP.put(com.elsator.R.id.tubi_tv_controller_guideline_left, 48);
        ID_MAP.put(com.elsator.R.id.tubi_tv_controller_guideline_right, 49);
        ID_MAP.put(com.elsator.R.id.tubi_tv_controller_guideline_bottom, 50);
        ID_MAP.put(com.elsator.R.id.tubi_tv_controller_guideline_seek_left, 51);
        ID_MAP.put(com.elsator.R.id.tubi_tv_controller_guideline_seek_right, 52);
    }

    /**
     * Masks in use: 239 is every low bit but 16; 194 = 128|64|2 covers deleting; 228 = 128|64|32|4
     * covers empty or refreshing; 201 = 128|64|8|1 covers autoplay; 200 = 128|64|8 covers the
     * add-profile views. For example, dirtyFlags = 8 (only isAddingProfile fired) passes 239, 201
     * and 200 but not 194 or 228, so only the add-profile views and the autoplay card are touched.
     */
    @Override
    public final void executeBindings() {
        int deletingVisibility;
        boolean emptyState;
        boolean addingProfile;
        int hiddenWhenAdding;
        int shownWhenAdding;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null view model leaves every observable null, and safeUnbox turns a null Boolean into
        // false.
        ProfileState profileState = this.viewModel;
        // Starts true so that a true emptyState alone gives true below; it takes the refreshing
        // value only when emptyState is false.
        boolean emptyOrRefreshing = true;
        if ((239 & dirtyFlags) != 0) {
            long deletingDirty = dirtyFlags & 194;
            if (deletingDirty != 0) {
                ObservableField isDeleting = profileState != null ? profileState.isDeleting : null;
                // Points observable slot 1 at the current field, so later changes reach
                // onFieldChange with localFieldId 1.
                updateRegistration(1, isDeleting);
                boolean deleting = ViewDataBinding.safeUnbox(isDeleting != null ? (Boolean) isDeleting.get() : null);
                if (deletingDirty != 0) {
                    dirtyFlags |= deleting ? 32768 : 16384;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the downloads card shows only while
                // deleting.
                deletingVisibility = deleting ? 0 : 8;
            } else {
                deletingVisibility = 0;
            }
            long emptyStateDirty = dirtyFlags & 228;
            if (emptyStateDirty != 0) {
                ObservableField isEmptyState = profileState != null ? profileState.isEmptyState : null;
                updateRegistration(2, isEmptyState);
                emptyState = ViewDataBinding.safeUnbox(isEmptyState != null ? (Boolean) isEmptyState.get() : null);
                if (emptyStateDirty != 0) {
                    // The false branch sets 1048576, the bit that makes isRefreshing get read
                    // below. When emptyState is true, refreshing cannot change the result and is
                    // not read.
                    dirtyFlags |= emptyState ? 2097152 : 1048576;
                }
            } else {
                emptyState = false;
            }
            if ((dirtyFlags & 201) != 0) {
                ObservableField isAddingProfile = profileState != null ? profileState.isAddingProfile : null;
                updateRegistration(3, isAddingProfile);
                addingProfile = ViewDataBinding.safeUnbox(isAddingProfile != null ? (Boolean) isAddingProfile.get() : null);
                // Mask 200 leaves out the autoplay bit 1, so a change to isAutoplayShown alone
                // does not recompute or reapply these visibilities.
                if ((dirtyFlags & 200) != 0) {
                    dirtyFlags |= addingProfile ? 526336 : 263168;
                }
                if ((dirtyFlags & 201) != 0) {
                    // 131072 is set only when addingProfile is true, and it gates reading
                    // isAutoplayShown below. The result is addingProfile && autoplayShown, and the
                    // autoplay field is read only when adding.
                    dirtyFlags |= addingProfile ? 131072 : 65536;
                }
                if ((dirtyFlags & 200) != 0) {
                    // The two values are opposite. While adding, the settings layout is GONE and
                    // the account layout, codec card, login button and two buttons are VISIBLE;
                    // otherwise it is the reverse.
                    hiddenWhenAdding = addingProfile ? 8 : 0;
                    shownWhenAdding = addingProfile ? 0 : 8;
                } else {
                    hiddenWhenAdding = 0;
                    shownWhenAdding = 0;
                }
            } else {
                addingProfile = false;
                hiddenWhenAdding = 0;
                shownWhenAdding = 0;
            }
        } else {
            deletingVisibility = 0;
            addingProfile = false;
            emptyState = false;
            hiddenWhenAdding = 0;
            shownWhenAdding = 0;
        }
        boolean autoplayShown;
        // Reached only through the branch bit from the adding-profile step. Otherwise
        // autoplayShown stays false and slot 0 is not re-registered in this pass.
        if ((dirtyFlags & 131072) != 0) {
            ObservableField isAutoplayShown = profileState != null ? profileState.isAutoplayShown : null;
            updateRegistration(0, isAutoplayShown);
            autoplayShown = ViewDataBinding.safeUnbox(isAutoplayShown != null ? (Boolean) isAutoplayShown.get() : null);
        } else {
            autoplayShown = false;
        }
        boolean refreshing;
        if ((dirtyFlags & 1048576) != 0) {
            ObservableField isRefreshing = profileState != null ? profileState.isRefreshing : null;
            updateRegistration(5, isRefreshing);
            refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? (Boolean) isRefreshing.get() : null);
        } else {
            refreshing = false;
        }
        // Recomputed whenever the autoplay, adding, view model or full-refresh bits are dirty, so
        // turning addingProfile off also hides the card.
        long autoplayDirty = dirtyFlags & 201;
        int autoplayVisibility;
        if (autoplayDirty != 0) {
            // Only shown while a profile is being added
            if (!addingProfile) {
                autoplayShown = false;
            }
            if (autoplayDirty != 0) {
                dirtyFlags |= autoplayShown ? 8192 : 4096;
            }
            autoplayVisibility = autoplayShown ? 0 : 8;
        } else {
            autoplayVisibility = 0;
        }
        long emptyOrRefreshingDirty = dirtyFlags & 228;
        int emptyOrRefreshingVisibility;
        if (emptyOrRefreshingDirty != 0) {
            // Gives emptyState || refreshing. With emptyState false and refreshing true the
            // visibility is 0 (visible); with both false it is 8 (GONE).
            if (!emptyState) {
                emptyOrRefreshing = refreshing;
            }
            if (emptyOrRefreshingDirty != 0) {
                dirtyFlags |= emptyOrRefreshing ? 512 : 256;
            }
            emptyOrRefreshingVisibility = emptyOrRefreshing ? 0 : 8;
        } else {
            emptyOrRefreshingVisibility = 0;
        }
        // View writes come after all reads, and each group runs only under its own mask, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 200) != 0) {
            this.SettingsBtnThree.setVisibility(shownWhenAdding);
            this.SettingsBtnFour.setVisibility(shownWhenAdding);
            this.SettingsLayout.setVisibility(hiddenWhenAdding);
            this.layoutAccount.setVisibility(shownWhenAdding);
            this.cardCodec.setVisibility(shownWhenAdding);
            this.btnLoginUser.setVisibility(shownWhenAdding);
        }
        if ((dirtyFlags & 228) != 0) {
            this.SettingsLoginRow6.setVisibility(emptyOrRefreshingVisibility);
            this.appBar.setVisibility(emptyOrRefreshingVisibility);
            this.cardPlayback.setVisibility(emptyOrRefreshingVisibility);
            this.cardPush.setVisibility(emptyOrRefreshingVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            this.cardDownloads.setVisibility(deletingVisibility);
        }
        if ((dirtyFlags & 201) != 0) {
            this.cardAutoplay.setVisibility(autoplayVisibility);
        }
        // The included header is rebound on every pass; its bit 16 is in none of the masks above.
        executeBindingsOn(this.settingsHeader);
    }

    /**
     * Pending work exists if any local bit is set or the included header has pending bindings of
     * its own; the header is asked outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.settingsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 128 rather than ORing it in; every mask contains 128, so the next
     * pass recomputes all values. The header is invalidated separately, and then a rebind is
     * requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        this.settingsHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change by local slot i to the handler that sets that slot's bit; i2 is the changed
     * property id, and only 0, a change of the whole object, marks anything dirty. Slot 4 is the
     * header binding, slot 5 is handled inline with bit 32, and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        ObservableField observableValue;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                observableValue = (ObservableField) obj;
                                if (i2 == 0) {
                                    synchronized (this) {
                                        this.dirtyFlags |= 32;
                                    }
                                    return true;
                                }
                            }
                            return false;
                        }
                        ActivityContentBinding settingsHeaderBinding = (ActivityContentBinding) obj;
                        return onSettingsHeaderChanged(i2);
                    }
                    observableValue = (ObservableField) obj;
                    return onObservable3Changed(i2);
                }
                observableValue = (ObservableField) obj;
                return onObservable2Changed(i2);
            }
            observableValue = (ObservableField) obj;
            return onObservable1Changed(i2);
        }
        observableValue = (ObservableField) obj;
        return onObservable0Changed(i2);
    }

    /**
     * Bit 64 is in every mask, so a new model causes every field to be read and re-registered
     * against the new object. notifyPropertyChanged(3) informs property listeners, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public final void setViewModel(ProfileState profileState) {
        this.viewModel = profileState;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Each handler maps one slot to one bit: slot 2 to 4, and likewise slot 0 to 1, slot 1 to 2,
     * slot 3 to 8 and the header to 16.
     */
    public final boolean onObservable2Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onObservable0Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onObservable1Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onObservable3Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onSettingsHeaderChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * mapBindings walks the inflated view tree and returns 53 entries placed by tag, by ID_MAP and
     * by INCLUDED_LAYOUTS; the private constructor then casts them by slot.
     */
    public ActivitySettingBindingImpl(DataBindingComponent dataBindingComponent, View view2) {
        this(dataBindingComponent, view2, mapBindings(dataBindingComponent, view2, 53, INCLUDED_LAYOUTS, ID_MAP));
    }

    /**
     * Each cast must match the view type at its slot and the superclass parameter order; a wrong
     * index fails with a ClassCastException at inflation.
     */
    private ActivitySettingBindingImpl(DataBindingComponent dataBindingComponent, View view2, Object[] objArr) {
        super(dataBindingComponent, view2, (LinearLayout) objArr[26], (LinearLayout) objArr[41], (LinearLayout) objArr[24], (LinearLayout) objArr[46], (AppBarLayout) objArr[1], (Button) objArr[6], (TextView) objArr[18], (TextView) objArr[17], (Button) objArr[20], (SwitchCompat) objArr[32], (LinearLayout) objArr[25], (Button) objArr[4], (Button) objArr[3], (TextView) objArr[44], (Button) objArr[22], (LinearLayout) objArr[42], (ConstraintLayout) objArr[0], (TextView) objArr[38], (TextView) objArr[34], (TextView) objArr[40], (TextView) objArr[36], (LinearLayout) objArr[35], (LinearLayout) objArr[27], (LinearLayout) objArr[11], (LinearLayout) objArr[9], (LinearLayout) objArr[43], (TextView) objArr[23], (LinearLayout) objArr[19], (TextView) objArr[21], (LinearLayout) objArr[33], (LinearLayout) objArr[45], (CircularImageView) objArr[16], (NestedScrollView) objArr[15], (Button) objArr[5], (LinearLayout) objArr[39], (LinearLayout) objArr[37], (SwitchCompat) objArr[29], (SwitchCompat) objArr[28], (SwitchCompat) objArr[30], (ActivityContentBinding) objArr[14], (SwitchCompat) objArr[31]);
        // Set to all ones here, then replaced by 128 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1;
        Guideline guideline = (Guideline) objArr[50];
        Guideline guideline2 = (Guideline) objArr[48];
        Guideline guideline3 = (Guideline) objArr[49];
        Guideline guideline4 = (Guideline) objArr[51];
        Guideline guideline5 = (Guideline) objArr[52];
        Guideline guideline6 = (Guideline) objArr[47];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.SettingsBtnOne.setTag(null);
        this.SettingsBtnThree.setTag(null);
        this.SettingsBtnFour.setTag(null);
        this.SettingsLayout.setTag(null);
        this.SettingsLoginRow5.setTag(null);
        this.SettingsLoginRow6.setTag(null);
        this.appBar.setTag(null);
        this.cardPlayback = (CardView) objArr[10];
        this.cardPlayback.setTag(null);
        this.cardDownloads = (CardView) objArr[12];
        this.cardDownloads.setTag(null);
        this.cardAutoplay = (CardView) objArr[13];
        this.cardAutoplay.setTag(null);
        this.layoutAccount = (LinearLayout) objArr[2];
        this.layoutAccount.setTag(null);
        this.cardCodec = (CardView) objArr[7];
        this.cardCodec.setTag(null);
        this.cardPush = (CardView) objArr[8];
        this.cardPush.setTag(null);
        this.btnLoginUser.setTag(null);
        // Link the included toolbar binding to this one
        ViewDataBinding header = this.settingsHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        // Marks the root view so this binding can be found from it.
        setRootTag(view2);
        // Schedules the first full binding pass once construction is complete.
        invalidateAll();
    }
    /**
     * Accepts no variable id and returns false; the view model is set only through setViewModel.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
