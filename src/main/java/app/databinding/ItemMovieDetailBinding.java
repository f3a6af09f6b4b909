/*
 * Declares the abstract binding for the movie detail screen. The constructor receives every view
 * of the layout, keeps each one in a final field, and then assigns a second set of final fields
 * that name the same view objects under the names the screen's listeners use. Subclasses such as
 * MovieDetailBindingImpl pass views in constructor parameter order and implement setDetailData to
 * bind a ProfileState. The 1 given to ViewDataBinding reserves one observable slot, which
 * MovieDetailBindingImpl uses for the switch state.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.util.GridItemImageView;
import com.elsator.views.readmore.ReadMoreTextView;

import app.profiles.ProfileState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMovieDetailBinding extends ViewDataBinding {
    /**
     * The banner ad container. adPlaceholder is a separate FrameLayout, and adContainer points to
     * adPlaceholder, not to this view.
     */
    public final FrameLayout adViewContainer;

    public final FrameLayout adPlaceholder;

    public final AppBarLayout appBar;
    /** appBar under the name its callers read it as. */
    public final AppBarLayout detailsLayout;

    public final LinearLayout bannerContainer;

    public final ImageView backButton;

    public final FrameLayout bottomSheet;

    /**
     * Also reached as secondaryActionView, so a listener set through either name lands on the same
     * view.
     */
    public final LinearLayout buttonPlayTrailer;
    /** buttonPlayTrailer under the name its callers read it as. */
    public final LinearLayout secondaryActionView;

    public final TextView commentSize;

    public final LinearLayout commentSizeLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Also reached as tertiaryActionView. downloadMovieImage is a separate view.
     */
    public final LinearLayout downloadMovie;
    /** downloadMovie under the name its callers read it as. */
    public final LinearLayout tertiaryActionView;

    public final GridItemImageView downloadMovieImage;

    public final TextView epResumeTitle;

    /**
     * The favorite layout. favoriteButton points to favoriteImage, not to this LinearLayout.
     */
    public final LinearLayout favoriteIcon;

    public final GridItemImageView favoriteImage;

    public final FloatingActionButton floatingCommentIcon;

    public final GridItemImageView imagePosterMain;

    public final GridItemImageView imagePosterSecondary;

    /**
     * Referenced under three names, itemDetailContainer, scrollView and contentLayout, which are
     * all the same NestedScrollView.
     */
    public final NestedScrollView itemDetailContainer;

    public final TextView maturityRating;

    public final FrameLayout maxNativeAdsContainer;

    public final LinearLayout movieCertification;

    public final TextView movieGenres;

    public final TextView moviePremium;

    /**
     * Also reached as primaryActionView and as playButton, so there are three names for one view.
     */
    public final LinearLayout playButtonIcon;
    /** playButtonIcon under the name its callers read it as. */
    public final LinearLayout primaryActionView;

    /**
     * loadingLayout refers to this same ProgressBar.
     */
    public final ProgressBar progressBar;

    public final AppCompatRatingBar ratingBar;

    public final RecyclerView recyclerViewCastMovieDetail;

    public final LinearLayout relatedNotFound;

    public final LinearLayout reportButton;

    public final LinearLayout resumeLinear;

    public final LinearLayout resumePlay;

    public final ProgressBar resumeProgressBar;

    /**
     * resumeHint refers to this ProgressBar, while resumeProgress refers to resumeProgressBar.
     */
    public final ProgressBar resumeProgressCheck;

    public final LinearLayout reviewLayout;

    public final RecyclerView rvMyLike;

    public final TextView seriesName;

    public final LinearLayout shareIcon;

    public final TextView textMovieRelease;

    public final TextView textMovieTitle;

    public final ReadMoreTextView overview;

    public final TextView timeRemaining;

    public final Toolbar toolbar;

    public final TextView userReview;

    public final TextView viewMovieCertification;

    public final TextView viewMovieViews;

    /**
     * Holds the bound ProfileState. This class never assigns it; MovieDetailBindingImpl's
     * setDetailData stores into it before requesting a rebind.
     */
    public ProfileState detailData;

    /**
     * Parameter order differs from field declaration order, and several parameters of the same
     * type sit side by side. A subclass must pass views in exactly this order, because swapping
     * two LinearLayouts still compiles but binds the wrong view.
     */
    public ItemMovieDetailBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            LinearLayout buttonPlayTrailer,
            LinearLayout movieCertification,
            LinearLayout playButtonIcon,
            FrameLayout adViewContainer,
            AppBarLayout appBar,
            ImageView backButton,
            LinearLayout bannerContainer,
            FrameLayout bottomSheet,
            TextView commentSize,
            LinearLayout commentSizeLayout,
            ConstraintLayout rootLayout,
            LinearLayout downloadMovie,
            GridItemImageView downloadMovieImage,
            TextView epResumeTitle,
            LinearLayout favoriteIcon,
            GridItemImageView favoriteImage,
            FrameLayout adPlaceholder,
            FloatingActionButton floatingCommentIcon,
            GridItemImageView imagePosterMain,
            GridItemImageView imagePosterSecondary,
            NestedScrollView itemDetailContainer,
            TextView maturityRating,
            FrameLayout maxNativeAdsContainer,
            TextView movieGenres,
            TextView moviePremium,
            ProgressBar progressBar,
            AppCompatRatingBar ratingBar,
            RecyclerView recyclerViewCastMovieDetail,
            LinearLayout relatedNotFound,
            LinearLayout reportButton,
            LinearLayout resumeLinear,
            LinearLayout resumePlay,
            ProgressBar resumeProgressBar,
            ProgressBar resumeProgressCheck,
            LinearLayout reviewLayout,
            RecyclerView rvMyLike,
            TextView seriesName,
            LinearLayout shareIcon,
            TextView textMovieRelease,
            TextView textMovieTitle,
            ReadMoreTextView overview,
            TextView timeRemaining,
            Toolbar toolbar,
            TextView userReview,
            TextView viewMovieCertification,
            TextView viewMovieViews
    ) {
        // One local observable slot; MovieDetailBindingImpl registers the isSwitchChecked
        // ObservableField in slot 0.
        super(_bindingComponent, _root, 1);
        this.buttonPlayTrailer = buttonPlayTrailer;
        // Each second name reads the field assigned just above it, so it must come after that
        // assignment, and both names hold the same object.
        this.secondaryActionView = this.buttonPlayTrailer;
        this.movieCertification = movieCertification;
        this.playButtonIcon = playButtonIcon;
        this.primaryActionView = this.playButtonIcon;
        this.adViewContainer = adViewContainer;
        this.appBar = appBar;
        this.detailsLayout = this.appBar;
        this.backButton = backButton;
        this.bannerContainer = bannerContainer;
        this.bottomSheet = bottomSheet;
        this.commentSize = commentSize;
        this.commentSizeLayout = commentSizeLayout;
        this.rootLayout = rootLayout;
        this.downloadMovie = downloadMovie;
        this.tertiaryActionView = this.downloadMovie;
        this.downloadMovieImage = downloadMovieImage;
        this.epResumeTitle = epResumeTitle;
        this.favoriteIcon = favoriteIcon;
        this.favoriteImage = favoriteImage;
        this.adPlaceholder = adPlaceholder;
        this.floatingCommentIcon = floatingCommentIcon;
        this.imagePosterMain = imagePosterMain;
        this.imagePosterSecondary = imagePosterSecondary;
        this.itemDetailContainer = itemDetailContainer;
        this.maturityRating = maturityRating;
        this.maxNativeAdsContainer = maxNativeAdsContainer;
        this.movieGenres = movieGenres;
        this.moviePremium = moviePremium;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.recyclerViewCastMovieDetail = recyclerViewCastMovieDetail;
        this.relatedNotFound = relatedNotFound;
        this.reportButton = reportButton;
        this.resumeLinear = resumeLinear;
        this.resumePlay = resumePlay;
        this.resumeProgressBar = resumeProgressBar;
        this.resumeProgressCheck = resumeProgressCheck;
        this.reviewLayout = reviewLayout;
        this.rvMyLike = rvMyLike;
        this.seriesName = seriesName;
        this.shareIcon = shareIcon;
        this.textMovieRelease = textMovieRelease;
        this.textMovieTitle = textMovieTitle;
        this.overview = overview;
        this.timeRemaining = timeRemaining;
        this.toolbar = toolbar;
        this.userReview = userReview;
        this.viewMovieCertification = viewMovieCertification;
        this.viewMovieViews = viewMovieViews;
        // The same views under the names the movie screen's listeners read.
        this.toolbarTitle = seriesName;
        // scrollView and contentLayout both get itemDetailContainer, so a visibility change
        // through contentLayout affects the view scrollView names.
        this.scrollView = itemDetailContainer;
        this.commentsCountText = commentSize;
        this.commentsLayout = commentSizeLayout;
        this.castRecyclerView = recyclerViewCastMovieDetail;
        this.relatedRecycler = rvMyLike;
        this.relatedEmptyView = relatedNotFound;
        this.favoriteButton = favoriteImage;
        this.resumeProgress = resumeProgressBar;
        this.resumeTime = timeRemaining;
        this.resumeTitle = epResumeTitle;
        this.resumeLayout = resumeLinear;
        // resumeHint is the resumeProgressCheck ProgressBar, while resumeProgress above is the
        // separate resumeProgressBar.
        this.resumeHint = resumeProgressCheck;
        this.playButton = playButtonIcon;
        this.coordinator = rootLayout;
        // This is adPlaceholder, not adViewContainer; the two FrameLayouts are different views.
        this.adContainer = adPlaceholder;
        // loadingLayout is the progressBar view, so showing or hiding it toggles the spinner
        // itself.
        this.loadingLayout = progressBar;
        this.contentLayout = itemDetailContainer;
    }

    /**
     * Implemented by subclasses. MovieDetailBindingImpl stores the state in detailData and
     * schedules a rebind that sets the bottom controls' visibility.
     */
    public abstract void setDetailData(ProfileState detailData);

    // Views under the names the movie screen's listeners read (set in the constructor).
    public final TextView toolbarTitle;
    public final NestedScrollView scrollView;
    public final TextView commentsCountText;
    public final LinearLayout commentsLayout;
    public final RecyclerView castRecyclerView;
    public final RecyclerView relatedRecycler;
    public final LinearLayout relatedEmptyView;
    public final GridItemImageView favoriteButton;
    public final ProgressBar resumeProgress;
    public final TextView resumeTime;
    public final TextView resumeTitle;
    public final LinearLayout resumeLayout;
    public final ProgressBar resumeHint;
    public final LinearLayout playButton;
    public final ConstraintLayout coordinator;
    public final FrameLayout adContainer;
    public final ProgressBar loadingLayout;
    public final NestedScrollView contentLayout;
}
