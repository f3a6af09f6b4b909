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

/**
 * Base for movie detail screens; it holds the view references and observes nothing, so it passes 0
 * local fields to super.
 */
public abstract class MovieDetailBaseBinding extends ViewDataBinding {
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
     * The arguments are stored positionally, so subclasses must pass the views in exactly this
     * order or the fields refer to the wrong views.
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
        // The 0 means no observable slots, so a subclass that calls updateRegistration needs its
        // own field count.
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
        this.progressBar = loadingProgress;
        this.scrollView = scrollLayout;
        this.toolbar = new ToolbarCastBinding(_root);
        this.favoriteButton = _root.findViewById(com.elsator.R.id.favoriteImage);
    }

    // The same views under the names the live TV details screen reads.
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    /** The included cast toolbar (layout id toolbar_cast). */
    public final ToolbarCastBinding toolbar;
    /** The favorite icon (id favoriteImage) under the name the details' listeners read. */
    public final ImageView favoriteButton;
}
