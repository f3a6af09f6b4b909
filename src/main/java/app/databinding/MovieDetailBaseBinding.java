/*
 * Holds the views of a details screen for its subclasses. Twenty-two views arrive through the
 * constructor and are stored as given, two of them also under a second name. The cast toolbar and
 * eighteen more views are looked up under the root during construction. Those lookups use
 * findViewById, so each such field is null when the inflated layout lacks that id, and callers
 * must check before use. The super call passes 0 local fields, so nothing here observes data, and
 * every field is fixed once the object is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.util.GridItemImageView;

public abstract class MovieDetailBaseBinding extends ViewDataBinding {
    /**
     * Constructor-supplied views, each stored exactly as passed; none is looked up or checked for
     * null here.
     */
    public final LinearLayout layoutHeader;
    public final FrameLayout topSectionOverlay;
    public final ImageView logImg;
    public final LinearLayout logoText;
    public final FrameLayout overlayContainer;
    public final ConstraintLayout rootLayout;
    public final LinearLayout subHeader;
    public final ImageView explorerLogo;
    public final FrameLayout playerContainer;
    public final GridItemImageView playerImage;
    public final NestedScrollView scrollLayout;
    public final FrameLayout banner_container;
    public final TextView textGenres;
    public final TextView textTitle;
    public final ProgressBar loadingProgress;
    public final LinearLayout layoutCast;
    public final LinearLayout layoutDirector;
    public final RecyclerView layoutSimilar;
    public final LinearLayout layoutReviews;
    public final TextView textDuration;
    public final TextView statusTextView;
    public final TextView textViews;

    /**
     * Many parameters share a type (LinearLayout, FrameLayout, TextView), so a swapped pair still
     * compiles but binds the wrong view; callers must keep this exact order.
     */
    public MovieDetailBaseBinding(DataBindingComponent bindingComponent, View _root,
                                  LinearLayout layoutHeader, FrameLayout topSectionOverlay,
                                  ImageView logImg, LinearLayout logoText, FrameLayout overlayContainer,
                                  ConstraintLayout rootLayout, LinearLayout subHeader, ImageView explorerLogo,
                                  FrameLayout playerContainer, GridItemImageView playerImage,
                                  NestedScrollView scrollLayout, FrameLayout banner_container, TextView textGenres,
                                  TextView textTitle, ProgressBar loadingProgress, LinearLayout layoutCast,
                                  LinearLayout layoutDirector, RecyclerView layoutSimilar, LinearLayout layoutReviews,
                                  TextView textDuration, TextView statusTextView, TextView textViews) {
        super(bindingComponent, _root, 0);
        this.layoutHeader = layoutHeader;
        this.topSectionOverlay = topSectionOverlay;
        this.logImg = logImg;
        this.logoText = logoText;
        this.overlayContainer = overlayContainer;
        this.rootLayout = rootLayout;
        this.subHeader = subHeader;
        this.explorerLogo = explorerLogo;
        this.playerContainer = playerContainer;
        this.playerImage = playerImage;
        this.scrollLayout = scrollLayout;
        this.banner_container = banner_container;
        this.textGenres = textGenres;
        this.textTitle = textTitle;
        this.loadingProgress = loadingProgress;
        this.layoutCast = layoutCast;
        this.layoutDirector = layoutDirector;
        this.layoutSimilar = layoutSimilar;
        this.layoutReviews = layoutReviews;
        this.textDuration = textDuration;
        this.statusTextView = statusTextView;
        this.textViews = textViews;
        // progressBar and scrollView are the same objects as loadingProgress and scrollLayout, not
        // separate views.
        this.progressBar = loadingProgress;
        this.scrollView = scrollLayout;
        // The toolbar binding is given the whole root rather than a toolbar view.
        this.toolbar = new ToolbarCastBinding(_root);
        // findViewById searches _root and its descendants and returns null when the id is absent;
        // favoriteIcon below shares this result.
        this.favoriteButton = _root.findViewById(com.elsator.R.id.favoriteImage);
        // The live TV details screen's views (item_stream_detail) under the names its details
        // observer (app.ui.listeners.ObserverDispatcher kind 1) reads.
        this.posterImage = _root.findViewById(com.elsator.R.id.image_movie_poster);
        this.titleText = _root.findViewById(com.elsator.R.id.text_movie_title);
        this.overviewText = _root.findViewById(com.elsator.R.id.text_overview_label);
        this.genreText = _root.findViewById(com.elsator.R.id.mgenres);
        this.backButton = _root.findViewById(com.elsator.R.id.backbutton);
        this.viewsText = _root.findViewById(com.elsator.R.id.view_movie_views);
        this.shareButton = _root.findViewById(com.elsator.R.id.shareIcon);
        this.adLayout = _root.findViewById(com.elsator.R.id.ad_view_container);
        this.bannerLayout = _root.findViewById(com.elsator.R.id.banner_container);
        this.premiumBadge = _root.findViewById(com.elsator.R.id.movie_premuim);
        this.playButton = _root.findViewById(com.elsator.R.id.report);
        this.secondaryButton = _root.findViewById(com.elsator.R.id.PlayButtonIcon);
        // Reuses the favoriteImage lookup, so favoriteIcon and favoriteButton are one view, or
        // both are null.
        this.favoriteIcon = this.favoriteButton;
        // favoriteLayout is the view with id favoriteIcon, which differs from the favoriteIcon
        // field, whose view has id favoriteImage.
        this.favoriteLayout = _root.findViewById(com.elsator.R.id.favoriteIcon);
        this.loadingView = _root.findViewById(com.elsator.R.id.progress_bar);
        this.contentLayout = _root.findViewById(com.elsator.R.id.item_detail_container);
        // The related channels list and its empty view (handlers ActivityObserver kind 1).
        this.rvMyLike = _root.findViewById(com.elsator.R.id.rv_mylike);
        // Looked up like the others, so it is null in layouts that have no related_not_found view.
        this.emptyView = _root.findViewById(com.elsator.R.id.related_not_found);
    }

    // The same views under the names the live TV details screen reads.
    public final ProgressBar progressBar;
    /**
     * Declared after the constructor, which Java allows; as final fields, each must be assigned
     * exactly once there, and the constructor does so.
     */
    public final NestedScrollView scrollView;
    /** The included cast toolbar (layout id toolbar_cast). */
    public final ToolbarCastBinding toolbar;
    /** The favorite icon (id favoriteImage) under the name the details' listeners read. */
    public final ImageView favoriteButton;
    /** item_stream_detail views by the observer's names; playButton is the report button (it opens
     * the report dialog) and secondaryButton the play button, as the observer wires them. */
    public final ImageView posterImage;
    /**
     * Each declared type must match the real view in the layout: findViewById infers its return
     * type from the assignment, so a mismatch throws ClassCastException during construction.
     */
    public final TextView titleText;
    public final TextView overviewText;
    public final TextView genreText;
    public final View backButton;
    public final TextView viewsText;
    public final View shareButton;
    public final View adLayout;
    public final View bannerLayout;
    public final View premiumBadge;
    public final View playButton;
    public final View secondaryButton;
    public final ImageView favoriteIcon;
    public final View favoriteLayout;
    public final View loadingView;
    public final View contentLayout;
    public final RecyclerView rvMyLike;
    public final View emptyView;
}
