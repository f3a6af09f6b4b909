/*
 * Holds the views of a title details screen. Besides its own field names, it exposes several of
 * the same views a second time under other names read elsewhere, so two or three fields can point
 * at one view object. Subclasses supply setViewModel, while setViewmodel and getFabShare only
 * forward to it or to a stored view. The super call reserves two observable-field slots, and every
 * view reference is fixed once the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfileState;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.util.GridItemImageView;
import com.elsator.views.readmore.ReadMoreTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {
  /**
   * One of two view-model fields of the same type. This class writes neither, so what each holds
   * depends on the subclass's setViewModel.
   */
  public ProfileState mViewModel;

  // The names SeriesDetailBinding binds: its view model field, and the root (the ConstraintLayout of slot 0).
  public ProfileState mViewmodel;

  /**
   * Not a separate constructor argument: it gets the same object as constraintLayout, so both
   * names always refer to one view.
   */
  public final ConstraintLayout rootLayout;

  public final LinearLayout layoutTop;

  public final LinearLayout layoutBottom;

  public final FrameLayout frameTop;

  public final AppBarLayout appBarLayout;

  public final ImageView imageViewTop;

  public final LinearLayout layoutHeader;

  public final TextView headerText;

  public final LinearLayout layoutInfo;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout layoutActions;

  public final ImageView imageViewPoster;

  public final LinearLayout layoutRating;

  public final ImageView imageViewBackdrop;

  public final FrameLayout frameContainer;

  public final FloatingActionButton fabFavorite;

  public final GridItemImageView posterImage;

  public final ImageView shareImage;

  public final LinearLayout extrasLayout;

  public final TextView overviewText;

  public final FrameLayout frameProgress;

  public final TextView durationText;

  public final TextView genreText;

  public final TextView yearText;

  public final TextView ratingText;

  public final SmartMaterialSpinner seasonSpinner;

  public final ProgressBar progressBar;

  public final AppCompatRatingBar ratingBar;

  public final RecyclerView castList;

  public final RecyclerView similarList;

  public final LinearLayout layoutEpisodes;

  public final LinearLayout layoutSeasons;

  public final LinearLayout layoutReviews;

  public final TextView reviewsText;

  public final ProgressBar loadingBar;

  public final LinearLayout layoutTrailers;

  public final RecyclerView trailerList;

  public final NestedScrollView scrollView;

  public final TextView descriptionText;

  public final com.elsator.views.readmore.ReadMoreTextView readMoreText;

  public final TextView castText;

  public final LinearLayout layoutCast;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final LinearLayout layoutFooter;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView badgeText;

  public final TextView shareText;

  /**
   * Takes every view already looked up by the caller and only stores it. Nothing is checked, so a
   * null argument is kept as a null field.
   */
  public DetailsBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout layoutTop, LinearLayout layoutBottom, FrameLayout frameTop,
      AppBarLayout appBarLayout, ImageView imageViewTop, LinearLayout layoutHeader,
      TextView headerText, LinearLayout layoutInfo, ConstraintLayout constraintLayout,
      LinearLayout layoutActions, ImageView imageViewPoster, LinearLayout layoutRating,
      ImageView imageViewBackdrop, FrameLayout frameContainer, FloatingActionButton fabFavorite,
      GridItemImageView posterImage, ImageView shareImage, LinearLayout extrasLayout,
      TextView overviewText, FrameLayout frameProgress, TextView durationText, TextView genreText,
      TextView yearText, TextView ratingText, SmartMaterialSpinner seasonSpinner,
      ProgressBar progressBar, AppCompatRatingBar ratingBar, RecyclerView castList,
      RecyclerView similarList, LinearLayout layoutEpisodes, LinearLayout layoutSeasons,
      LinearLayout layoutReviews, TextView reviewsText, ProgressBar loadingBar,
      LinearLayout layoutTrailers, RecyclerView trailerList, NestedScrollView scrollView,
      TextView descriptionText, ReadMoreTextView readMoreText, TextView castText,
      LinearLayout layoutCast, TextView subtitleText, Toolbar toolbar, LinearLayout layoutFooter,
      TextView priceText, TextView discountText, TextView badgeText, TextView shareText) {
    // The 2 sets how many observable-field slots the base class keeps for this binding, so a
    // subclass's onFieldChange sees localFieldId values 0 and 1.
    super(_bindingComponent, _root, 2);
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.frameTop = frameTop;
    this.appBarLayout = appBarLayout;
    this.imageViewTop = imageViewTop;
    this.layoutHeader = layoutHeader;
    this.headerText = headerText;
    this.layoutInfo = layoutInfo;
    this.constraintLayout = constraintLayout;
    // rootLayout gets the constraintLayout argument rather than _root, so it names that view even
    // when _root is a different view.
    this.rootLayout = constraintLayout;
    this.layoutActions = layoutActions;
    this.imageViewPoster = imageViewPoster;
    this.layoutRating = layoutRating;
    this.imageViewBackdrop = imageViewBackdrop;
    this.frameContainer = frameContainer;
    this.fabFavorite = fabFavorite;
    this.posterImage = posterImage;
    this.shareImage = shareImage;
    this.extrasLayout = extrasLayout;
    this.overviewText = overviewText;
    this.frameProgress = frameProgress;
    this.durationText = durationText;
    this.genreText = genreText;
    this.yearText = yearText;
    this.ratingText = ratingText;
    this.seasonSpinner = seasonSpinner;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.castList = castList;
    this.similarList = similarList;
    this.layoutEpisodes = layoutEpisodes;
    this.layoutSeasons = layoutSeasons;
    this.layoutReviews = layoutReviews;
    this.reviewsText = reviewsText;
    this.loadingBar = loadingBar;
    this.layoutTrailers = layoutTrailers;
    this.trailerList = trailerList;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.readMoreText = readMoreText;
    this.castText = castText;
    this.layoutCast = layoutCast;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.layoutFooter = layoutFooter;
    this.priceText = priceText;
    this.discountText = discountText;
    this.badgeText = badgeText;
    this.shareText = shareText;
    // The same views under the names the series screen's listeners read.
    this.favoriteButton = imageViewBackdrop;
    // episodesRecycler is similarList itself, so setting an adapter through either name replaces
    // the adapter seen through the other.
    this.episodesRecycler = similarList;
    this.sortButton = layoutActions;
    this.sortIcon = imageViewPoster;
    // layoutFooter gets two more names, resumeLayout here and itemContainer below, so three fields
    // refer to that one layout.
    this.resumeLayout = layoutFooter;
    this.resumeProgress = loadingBar;
    this.resumeTimeRemaining = subtitleText;
    this.toolbarTitle = descriptionText;
    this.commentsTotal = headerText;
    this.commentsLayout = layoutInfo;
    // The related titles list (rv_mylike) and its empty view, the bar tinted on scroll and the cast queue popup's anchor.
    this.castRecyclerView = trailerList;
    this.emptyView = layoutEpisodes;
    this.header = toolbar;
    // popupAnchor is typed View, so callers get the posterImage object without its
    // GridItemImageView type and must cast it to use that type's methods.
    this.popupAnchor = posterImage;
    // The continue-watching block (topResume, its title resumePlayTitle and button resumePlay) under ActionObserver's names.
    this.itemContainer = layoutFooter;
    this.itemTitle = reviewsText;
    this.itemButton = layoutReviews;
  }

  /**
   * Abstract: each concrete subclass decides where the model is stored, and setViewmodel routes
   * through it as well.
   */
  public abstract void setViewModel(ProfileState viewModel);

  /** SeriesDetailBinding's name for setViewModel (it overrides this one). */
  public void setViewmodel(ProfileState viewmodel) {
    // Plain delegation, so a subclass that overrides only setViewModel still handles calls made by
    // either name; null is passed through unchanged.
    setViewModel(viewmodel);
  }

  /** The share button (the layout's shareIcon), under the name SerieDetailsActivity hides it by (binding.fabShare). */
  public LinearLayout getFabShare() {
    // Returns the stored layoutCast view with no lookup, so every call gives the same object, and
    // hiding it hides layoutCast.
    return layoutCast;
  }

  // Views under the names the series screen's listeners read (set in the constructor).
  public final ImageView favoriteButton;
  public final RecyclerView episodesRecycler;
  public final LinearLayout sortButton;
  public final ImageView sortIcon;
  public final LinearLayout resumeLayout;
  public final ProgressBar resumeProgress;
  public final TextView resumeTimeRemaining;
  public final TextView toolbarTitle;
  public final TextView commentsTotal;
  public final LinearLayout commentsLayout;
  public final RecyclerView castRecyclerView;
  public final LinearLayout emptyView;
  public final Toolbar header;
  public final View popupAnchor;
  /**
   * itemContainer is the same view as resumeLayout, so visibility changes made through either name
   * affect both.
   */
  public final LinearLayout itemContainer;
  public final TextView itemTitle;
  public final LinearLayout itemButton;
}
