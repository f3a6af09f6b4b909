/*
 * Holds the views of the profile selection screen, handed in by a subclass, and exposes each one
 * under a second name as well. The alias fields are not copies: each points at the same View
 * object as its primary field, so a visibility, text or listener change made through either name
 * shows on screen and is seen through the other. The view model reaches the binding through
 * bindViewModel, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.profiles.ProfileState;

/**
 * Abstract so that a subclass built from the inflated layout supplies the views and the
 * bindViewModel logic; this class only stores references.
 */
public abstract class ActivityProfilesSelectionBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it is null until a caller or subclass assigns
     * it; bindViewModel is the declared way to hand one in.
     */
    public ProfileState viewModel;

    public final LinearLayout headerLayoutFooter;

    public final LinearLayout headerLayoutSearchTitleCompleteBar;

    public final ImageButton addFooter;

    public final TextView titleSearchCompleteBar;

    public final ImageButton editSearchFooter;

    public final ConstraintLayout headerLayout2;

    public final LinearLayout footerLayout;

    public final LinearLayout emptyView;

    public final ProgressBar progressBar;

    public final LinearLayout rootLayout;

    /**
     * The one list view; itemList, profilesList and contentLayout all refer to it, so code using
     * any of the four names acts on the same RecyclerView.
     */
    public final EmptyRecyclerView profileList;

    public final CircularImageView addAvatar;

    public final TextInputLayout nameProfile;

    // The names the profile screen's classes use for the views above (one view each).
    public final EmptyRecyclerView itemList;      // = profileList (UserProfiles)
    public final EmptyRecyclerView profilesList;  // = profileList (ProfilesLoadObserver)
    public final EmptyRecyclerView contentLayout; // = profileList (ProfileListObserver: shown once profiles exist)
    public final ProgressBar loadingBar;          // = progressBar
    public final TextView eptyListError;          // = titleSearchCompleteBar (the title, newProfileName)
    public final LinearLayout listLayout;         // = footerLayout
    public final LinearLayout actionLayout;       // = rootLayout
    public final LinearLayout addButton;          // = headerLayoutSearchTitleCompleteBar (addProfileLinear: opens the add form)
    public final CircularImageView avatarImage;   // = addAvatar (userProfileImage: the new profile's avatar)
    public final LinearLayout headerLayout;       // = emptyView (manageProfileLinear: manage mode)
    public final ImageButton emptyLayout;         // = addFooter (bt_close: closes the add form)
    public final LinearLayout searchButton;       // = headerLayoutFooter (addProfile: submits the new profile)
    public final ImageButton closeButton;         // = editSearchFooter (closeProfile: leaves the screen)

    public ActivityProfilesSelectionBinding(DataBindingComponent bindingComponent, View root,
                             LinearLayout headerLayoutFooter,
                             LinearLayout headerLayoutSearchTitleCompleteBar, ImageButton addFooter,
                             TextView titleSearchCompleteBar, ImageButton editSearchFooter,
                             ConstraintLayout headerLayout2, LinearLayout footerLayout, LinearLayout emptyView,
                             ProgressBar progressBar, LinearLayout rootLayout, EmptyRecyclerView profileList,
                             CircularImageView addAvatar,
                             TextInputLayout nameProfile) {
        // The third argument tells ViewDataBinding how many local observable fields to track;
        // three are reserved here, so field ids 0 to 2 are the valid ones for change callbacks.
        super(bindingComponent, root, 3);
        this.headerLayoutFooter = headerLayoutFooter;
        this.headerLayoutSearchTitleCompleteBar = headerLayoutSearchTitleCompleteBar;
        this.addFooter = addFooter;
        this.titleSearchCompleteBar = titleSearchCompleteBar;
        this.editSearchFooter = editSearchFooter;
        this.headerLayout2 = headerLayout2;
        this.footerLayout = footerLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.profileList = profileList;
        this.addAvatar = addAvatar;
        this.nameProfile = nameProfile;
        // Aliases are set from the constructor parameters, not from the fields above, so their
        // order relative to the primary assignments does not matter; a null view passed in leaves
        // both the field and every alias of it null.
        this.itemList = profileList;
        this.profilesList = profileList;
        this.contentLayout = profileList;
        this.loadingBar = progressBar;
        this.eptyListError = titleSearchCompleteBar;
        this.listLayout = footerLayout;
        this.actionLayout = rootLayout;
        this.addButton = headerLayoutSearchTitleCompleteBar;
        this.avatarImage = addAvatar;
        this.headerLayout = emptyView;
        this.emptyLayout = addFooter;
        this.searchButton = headerLayoutFooter;
        this.closeButton = editSearchFooter;
    }

    /**
     * Implemented by the subclass to push a ProfileState into the views; nothing in this class
     * calls it.
     */
    public abstract void bindViewModel(ProfileState viewModel);

}
