/*
 * Holds a set of grid or drawer-header views in two ways: seventeen views passed to the
 * constructor, and twelve more looked up by id in the root while the object is built. Getters and
 * two extra fields expose some constructor views under second names, so layoutSubtitle and
 * layoutBadges can each be reached by three names. bindDrawerHeader builds a UserProfileBinding
 * over an inflated header, passes null for slots with no view, and tags the root with the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.util.GridItemImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MovieGridBinding extends ViewDataBinding {
  public final LinearLayout layoutPoster;

  public final LinearLayout layoutTitle;

  public final LinearLayout layoutSubtitle;

  public final LinearLayout layoutActions;

  public final LinearLayout layoutBadges;

  public final ImageButton playButton;

  public final ImageButton downloadButton;

  public final ImageButton shareButton;

  public final ImageButton moreButton;

  public final LinearLayout layoutInfo;

  public final GridItemImageView posterImage;

  public final LinearLayout layoutRating;

  public final TextView ratingText;

  public final TextView titleText;

  public final LinearLayout layoutProgress;

  public final LinearLayout thumbnailImage;

  public final GridItemImageView logoImage;

  // The drawer header's views under the names EpisodeViewBinder reads (ids of include_drawer_header; null where the layout lacks one).
  public final android.widget.ImageView userAvatar;

  public final TextView userName;

  public final TextView userEmail;

  public final View accountDetails;

  public final View verifyEmailButton;

  public final android.widget.ImageView verifiedIcon;

  public final View profileButton;

  public final View accountActions;

  public final View accountPanel;

  public final View subscriptionStatus;

  public final View loggedOutLayout;

  public final View upgradeButton;

  /** The drawer's Support entry (btn_support), which HomeFragment gives SupportClickListener. */
  public final View supportButton;

  public MovieGridBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout layoutPoster, LinearLayout layoutTitle,
      LinearLayout layoutSubtitle, LinearLayout layoutActions, LinearLayout layoutBadges,
      ImageButton playButton, ImageButton downloadButton, ImageButton shareButton,
      ImageButton moreButton, LinearLayout layoutInfo, GridItemImageView posterImage,
      LinearLayout layoutRating, TextView ratingText, TextView titleText, LinearLayout layoutProgress,
      LinearLayout thumbnailImage, GridItemImageView logoImage) {
    // The 1 reserves a single observable-field slot in the base class for this binding and its
    // subclasses.
    super(_bindingComponent, _root, 1);
    this.layoutPoster = layoutPoster;
    this.layoutTitle = layoutTitle;
    this.layoutSubtitle = layoutSubtitle;
    this.layoutActions = layoutActions;
    this.layoutBadges = layoutBadges;
    this.playButton = playButton;
    this.downloadButton = downloadButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.layoutInfo = layoutInfo;
    this.posterImage = posterImage;
    this.layoutRating = layoutRating;
    this.ratingText = ratingText;
    this.titleText = titleText;
    this.layoutProgress = layoutProgress;
    this.thumbnailImage = thumbnailImage;
    this.logoImage = logoImage;
    // These lookups need a non-null _root. The passed-in views may be null instead, as
    // bindDrawerHeader passes for five of them.
    this.userAvatar = _root.findViewById(com.elsator.R.id.userAvatar);
    this.userName = _root.findViewById(com.elsator.R.id.user_profile_name);
    this.userEmail = _root.findViewById(com.elsator.R.id.user_profile_email);
    this.accountDetails = _root.findViewById(com.elsator.R.id.NavigationTabLayout);
    this.verifyEmailButton = _root.findViewById(com.elsator.R.id.verified);
    this.verifiedIcon = _root.findViewById(com.elsator.R.id.verifiedImg);
    this.profileButton = _root.findViewById(com.elsator.R.id.user_profile_edit);
    this.accountActions = _root.findViewById(com.elsator.R.id.deleteAccount);
    this.accountPanel = _root.findViewById(com.elsator.R.id.logout);
    this.subscriptionStatus = _root.findViewById(com.elsator.R.id.user_subscribed_btn);
    this.loggedOutLayout = _root.findViewById(com.elsator.R.id.btn_login);
    this.supportButton = _root.findViewById(com.elsator.R.id.btn_support);
    // upgradeButton and subscribeButton are not looked up: they reuse layoutBadges and
    // layoutSubtitle, the same objects getImgGoPremium and getImgSubscribe return.
    this.upgradeButton = layoutBadges;
    this.subscribeButton = layoutSubtitle;
  }

  /** The drawer's subscribe button (getImgSubscribe()), under the name handlers2 ActionClickListener2 wires it. */
  public final LinearLayout subscribeButton;

  // The views of the drawer header under the names HomeFragment reads (drawerHeaderBinding.x = getX()); one view each.
  public final GridItemImageView getPhoto() {
    return posterImage;
  }

  public final TextView getUser() {
    return titleText;
  }

  public final TextView getTvGoPremium() {
    return ratingText;
  }

  public final LinearLayout getAccountButton() {
    return layoutTitle;
  }

  /**
   * Same object as subscribeButton, so a click listener set through either name replaces one set
   * through the other.
   */
  public final LinearLayout getImgSubscribe() {
    return layoutSubtitle;
  }

  public final GridItemImageView getImgPremium() {
    return logoImage;
  }

  public final LinearLayout getImgGoPremium() {
    return layoutBadges;
  }

  public final LinearLayout getBtnLogin() {
    return layoutInfo;
  }

  public final ImageButton getImgProfile() {
    return playButton;
  }

  public final ImageButton getImgRegister() {
    return downloadButton;
  }

  public final ImageButton getImgSettings() {
    return shareButton;
  }

  public final ImageButton getImgLoginOut() {
    return moreButton;
  }

  /** The binding of an inflated include_drawer_header (DataBinderMapperImpl): the drawer header's views by their ids. */
  public static MovieGridBinding bindDrawerHeader(DataBindingComponent component, View root) {
    // Each non-null argument is a findViewById result under root, which is itself null when that
    // id is missing from the inflated header.
    MovieGridBinding binding = new UserProfileBinding(component, root, null, root.findViewById(com.elsator.R.id.account_button),
        root.findViewById(com.elsator.R.id.img_subscribe), null, root.findViewById(com.elsator.R.id.img_go_premium),
        root.findViewById(com.elsator.R.id.img_profile), root.findViewById(com.elsator.R.id.img_register),
        root.findViewById(com.elsator.R.id.img_settings), root.findViewById(com.elsator.R.id.img_login_out),
        root.findViewById(com.elsator.R.id.btn_login), root.findViewById(com.elsator.R.id.photo), null,
        root.findViewById(com.elsator.R.id.tv_go_premium), root.findViewById(com.elsator.R.id.user_profile_name), null, null,
        root.findViewById(com.elsator.R.id.img_premium));
    // Stores the binding under the data binding library's dataBinding tag, the tag that library
    // reads to find an existing binding for a view, so a later lookup on root returns this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    return binding;
  }
}
