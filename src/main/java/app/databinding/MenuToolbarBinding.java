package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import app.profiles.ProfileState;

/**
 * Toolbar with cast and search; two observable local fields are available to subclasses.
 */
public abstract class MenuToolbarBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    // The toolbar avatar under the names EpisodeViewBinder reads (binding.navHeader.toolbarAvatar / toolbarAvatarLayout).
    public final ImageView toolbarAvatar;
    public final View toolbarAvatarLayout;
    public final FrameLayout searchContainer;
    public final MediaRouteButton castButton;
    /** castButton under the name its callers read it as. */
    public final MediaRouteButton chromecastLayout;
    public final ImageView logoImage;
    public final TextView titleText;
    public final Toolbar toolbar;
    @SuppressWarnings("unused")
    public final LinearLayout actionContainer;
    public ProfileState menuViewModel;

    /**
     * Names of the view parameters differ from their fields; the assignment below sets the
     * mapping.
     */
    public MenuToolbarBinding(final DataBindingComponent bindingComponent, final View view, final ImageView avatarImage, final MediaRouteButton imageButton1, final TextView playerSeas, final FrameLayout imageButton2, final Toolbar toolbar, final ImageView view2, final LinearLayout listItemSubttitleTextView) {
        super(bindingComponent, view, 2);
        this.avatarImage = avatarImage;
        this.toolbarAvatar = avatarImage;
        this.toolbarAvatarLayout = avatarImage;
        this.castButton = imageButton1;
        this.chromecastLayout = this.castButton;
        this.titleText = playerSeas;
        this.searchContainer = imageButton2;
        this.toolbar = toolbar;
        this.logoImage = view2;
        this.actionContainer = listItemSubttitleTextView;
        this.countBadge = view.findViewById(com.elsator.R.id.notifications_count);
    }

    /** The count of stored notifications shown on the notifications button (actionContainer); Home's ObserverDispatcher sets it. */
    public final TextView countBadge;

    /**
     * Subclasses store the model and request a rebind.
     */
    public abstract void updateMenuViewModel(final ProfileState menuViewModel);

    // The toolbar views under the names HomeFragment reads (binding.toolbar.x = getX()).
    public final LinearLayout getNextButton() {
        return actionContainer;
    }

    public final FrameLayout getSearchView() {
        return searchContainer;
    }

    public final MediaRouteButton getMediaRouterButton() {
        return castButton;
    }

    public final TextView getAdTitle() {
        return titleText;
    }

    /** The switches the toolbar shows (profiles, notifications): its bound view model. */
    public final void setFeatureFlags(ProfileState featureFlags) {
        updateMenuViewModel(featureFlags);
    }
}
