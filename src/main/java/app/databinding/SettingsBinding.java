/*
 * Declares the view fields of a settings screen binding for a subclass to fill: the constructor
 * takes the views in one fixed order, passes 6 to ViewDataBinding as the number of observable
 * slots, and stores each view in its own field. Many views are also stored under a second or
 * further name, so two fields can refer to the same object and a change made through one shows
 * through the other. The ProfileState field viewModel and its abstract setter are left for the
 * subclass; nothing here reads the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import app.profiles.ProfileState;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Public and not final; nothing in this class assigns it.
     */
    public ProfileState viewModel;
    /**
     * Declared abstract, so a concrete binding decides how a new model is stored and when views
     * refresh.
     */
    public abstract void setViewModel(ProfileState viewModel);
    public final LinearLayout settingsGroupOne;
    public final LinearLayout settingsGroupTwo;

    /**
     * Also stored as SettingsLayout, which differs only by the capital S.
     */
    public final ConstraintLayout settingsLayout;
    // The tagged views under the names ActivitySettingBindingImpl binds (by the slot each is passed in).
    public final Button SettingsBtnOne;
    /**
     * Holds settingsButtonTwo, not a third button; the digits in these alias names don't follow
     * the names they alias.
     */
    public final Button SettingsBtnThree;
    public final Button SettingsBtnFour;
    public final ConstraintLayout SettingsLayout;
    /**
     * SettingsLoginRow5 holds settingsRowSix and SettingsLoginRow6 holds settingsRowFive: the
     * numbers are crossed.
     */
    public final LinearLayout SettingsLoginRow5;
    public final LinearLayout SettingsLoginRow6;
    public final Button btnLoginUser;
    public final LinearLayout settingsRowSeven;

    public final LinearLayout settingsRowSix;

    public final LinearLayout settingsRowFive;

    public final LinearLayout settingsRowFour;

    public final LinearLayout settingsRowThree;

    public final LinearLayout settingsGroupFour;

    public final LinearLayout settingsGroupThree;

    public final TextView settingsTitleThree;

    public final LinearLayout settingsRowTwelve;

    public final TextView settingsLabelSix;
    public final Button settingsButtonSix;
    public final SwitchCompat settingsSwitchFive;

    public final SwitchCompat settingsSwitchFour;
    public final TextView settingsLabelFive;
    public final LinearLayout settingsRowEleven;
    public final Button settingsButtonFive;

    public final TextView settingsTitleTwo;

    public final SwitchCompat settingsSwitchThree;

    public final TextView settingsLabelFour;

    public final LinearLayout settingsRowTen;

    public final LinearLayout settingsRowNine;

    public final LinearLayout settingsRowEight;

    public final LinearLayout settingsRowTwo;

    public final Button settingsButtonFour;
    public final Button settingsButtonThree;
    /**
     * Also reached as userAvatar.
     */
    public final CircularImageView profileImage;
    public final TextView settingsTitleOne;

    public final SwitchCompat settingsSwitchTwo;

    public final SwitchCompat settingsSwitchOne;
    public final LinearLayout settingsRowOne;
    public final Button settingsButtonTwo;
    public final Button settingsButtonOne;
    public final TextView settingsLabelOne;
    public final AppBarLayout appBar;

    public final TextView settingsLabelThree;

    public final TextView settingsLabelTwo;

    /**
     * Also reached as scrollView.
     */
    public final NestedScrollView settingsScroll;
    public final ActivityContentBinding settingsHeader;
    /** The settings screen's name of the included toolbar (settingsHeader). */
    public final ActivityContentBinding toolbarLayout;
    // The names the screen's Java listeners use for the same views (ids in ActivitySettingBindingImpl): scrollView,
    // the app bar, current_player_aspect_ratio, current_background_color, current_size,
    // current_subs_default_lang, profilePicture, auth_name, auth_email, authType, membership_expire_in,
    // cancel_subcription_button, loginCode; the login button (shown signed out) and the coupon button.
    public final NestedScrollView scrollView;
    /**
     * An AppBarLayout despite its name; it holds the same object as appBar.
     */
    public final AppBarLayout toolbar;
    /**
     * Aliases of the settingsLabel fields, crossed in order: textCurrentAspectRatio holds
     * settingsLabelTwo, textCurrentSubtitleBackground settingsLabelOne, textCurrentSubtitleSize
     * settingsLabelThree and currentDefaultLang settingsLabelFour.
     */
    public final TextView textCurrentAspectRatio;
    public final TextView textCurrentSubtitleBackground;
    public final TextView textCurrentSubtitleSize;
    public final TextView currentDefaultLang;
    public final CircularImageView userAvatar;
    /**
     * userName holds settingsTitleTwo and userEmail settingsTitleOne.
     */
    public final TextView userName;
    public final TextView userEmail;
    /**
     * These buttons and labels alias settingsButtonTwo, settingsLabelSix, settingsButtonFive,
     * settingsLabelFive, settingsButtonFour and settingsButtonOne, in declaration order.
     */
    public final Button subscriptionPlan;
    public final TextView validUntil;
    public final Button cancelSubscription;
    public final TextView accountUsername;
    public final Button loginRequiredLayout;
    public final Button subscribeLayout;

    /**
     * Parameters are positional and follow neither the field order nor a single type grouping;
     * since many share a type (LinearLayout rows, TextView labels, Buttons, SwitchCompat), a
     * subclass passing them out of order compiles and every alias then names the wrong view too.
     */
    public SettingsBinding(DataBindingComponent bindingComponent, View root,LinearLayout settingsGroupOne, LinearLayout settingsGroupTwo, LinearLayout settingsGroupThree, LinearLayout settingsGroupFour, AppBarLayout appBar, Button settingsButtonOne, TextView settingsTitleOne,
                              TextView settingsTitleTwo, Button settingsButtonTwo, SwitchCompat settingsSwitchOne, LinearLayout settingsRowOne, Button settingsButtonThree, Button settingsButtonFour,
                              TextView settingsTitleThree, Button settingsButtonFive, LinearLayout settingsRowTwo, ConstraintLayout settingsLayout, TextView settingsLabelOne, TextView settingsLabelTwo,
                              TextView settingsLabelThree, TextView settingsLabelFour, LinearLayout settingsRowThree, LinearLayout settingsRowFour, LinearLayout settingsRowFive,
                              LinearLayout settingsRowSix, LinearLayout settingsRowSeven, TextView settingsLabelFive, LinearLayout settingsRowEight, TextView settingsLabelSix,
                              LinearLayout settingsRowNine, LinearLayout settingsRowTen, CircularImageView profileImage, NestedScrollView settingsScroll, Button settingsButtonSix,
                              LinearLayout settingsRowEleven, LinearLayout settingsRowTwelve, SwitchCompat settingsSwitchTwo, SwitchCompat settingsSwitchThree, SwitchCompat settingsSwitchFour, ActivityContentBinding settingsHeader, SwitchCompat settingsSwitchFive) {
        // 6 sizes the table of local observables, so a subclass may register local ids 0 to 5.
        super(bindingComponent, root, 6);
        this.settingsGroupOne = settingsGroupOne;
        // Aliases are assigned from the same parameters as the main fields, so both names always
        // hold one object; changing which parameter a field reads changes every name tied to it.
        this.toolbarLayout = settingsHeader;
        this.scrollView = settingsScroll;
        this.toolbar = appBar;
        this.textCurrentAspectRatio = settingsLabelTwo;
        this.textCurrentSubtitleBackground = settingsLabelOne;
        this.textCurrentSubtitleSize = settingsLabelThree;
        this.currentDefaultLang = settingsLabelFour;
        this.userAvatar = profileImage;
        this.userName = settingsTitleTwo;
        this.userEmail = settingsTitleOne;
        this.subscriptionPlan = settingsButtonTwo;
        this.validUntil = settingsLabelSix;
        this.cancelSubscription = settingsButtonFive;
        this.accountUsername = settingsLabelFive;
        this.loginRequiredLayout = settingsButtonFour;
        this.subscribeLayout = settingsButtonOne;
        this.settingsGroupTwo = settingsGroupTwo;
        this.settingsGroupThree = settingsGroupThree;
        this.settingsGroupFour = settingsGroupFour;
        this.appBar = appBar;
        this.settingsButtonOne = settingsButtonOne;
        this.settingsTitleOne = settingsTitleOne;
        this.settingsTitleTwo = settingsTitleTwo;
        this.settingsButtonTwo = settingsButtonTwo;
        this.settingsSwitchOne = settingsSwitchOne;
        this.settingsRowOne = settingsRowOne;
        this.settingsButtonThree = settingsButtonThree;
        this.settingsButtonFour = settingsButtonFour;
        this.settingsTitleThree = settingsTitleThree;
        this.settingsButtonFive = settingsButtonFive;
        this.settingsRowTwo = settingsRowTwo;
        this.settingsLayout = settingsLayout;
        this.settingsLabelOne = settingsLabelOne;
        this.settingsLabelTwo = settingsLabelTwo;
        this.settingsLabelThree = settingsLabelThree;
        this.settingsLabelFour = settingsLabelFour;
        this.settingsRowThree = settingsRowThree;
        this.settingsRowFour = settingsRowFour;
        this.settingsRowFive = settingsRowFive;
        this.settingsRowSix = settingsRowSix;
        this.settingsRowSeven = settingsRowSeven;
        this.settingsLabelFive = settingsLabelFive;
        this.settingsRowEight = settingsRowEight;
        this.settingsLabelSix = settingsLabelSix;
        this.settingsRowNine = settingsRowNine;
        this.settingsRowTen = settingsRowTen;
        this.profileImage = profileImage;
        this.settingsScroll = settingsScroll;
        this.settingsButtonSix = settingsButtonSix;
        this.settingsRowEleven = settingsRowEleven;
        this.settingsRowTwelve = settingsRowTwelve;
        this.settingsSwitchTwo = settingsSwitchTwo;
        this.settingsSwitchThree = settingsSwitchThree;
        this.settingsSwitchFour = settingsSwitchFour;
        this.settingsHeader = settingsHeader;
        this.settingsSwitchFive = settingsSwitchFive;
        // ActivitySettingBindingImpl hides its adding-state views (shown only with the root hidden), and shows its login row and the
        // app bar for a signed-in account (isRefreshing, which SubscriptionInfoCallback sets as isLoggedIn): the former are
        // the buttons that the user record shows (the login button, the plan), the latter the row shown with the account
        // (settingsRowFive); the edit-profile and clear-history buttons, which onCreate shows by the sign-in, and the
        // devices row, which tells a signed-out user to log in, are none of them.
        this.SettingsBtnOne = settingsButtonOne;
        // Maps onto settingsButtonTwo, which subscriptionPlan also holds.
        this.SettingsBtnThree = settingsButtonTwo;
        this.SettingsBtnFour = settingsButtonFour;
        this.SettingsLayout = settingsLayout;
        this.SettingsLoginRow5 = settingsRowSix;
        this.SettingsLoginRow6 = settingsRowFive;
        // Fourth name for settingsButtonFour, after settingsButtonFour itself, loginRequiredLayout
        // and SettingsBtnFour.
        this.btnLoginUser = settingsButtonFour;
    }

}
