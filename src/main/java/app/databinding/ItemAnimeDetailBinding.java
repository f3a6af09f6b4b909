/*
 * Gathers the anime detail screen's views into one binding and exposes many of them a second time
 * under other names. The constructor takes every view as an argument and stores each in a final
 * field. It then copies some of the same references into alias fields, so an alias and its source
 * are one view object. detailViewModel is the only non-final field, and subclasses push it into
 * the views through updateViewModel. getCloseButton and getCommentsText return posterImage and
 * subtitleText instead of holding separate fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfileState;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.util.GridItemImageView;

public abstract class ItemAnimeDetailBinding extends ViewDataBinding {
    public final LinearLayout castLayout;

    public final TextView castText;

    public final LinearLayout commentsLayout;

    public final TextView directorText;

    public final RecyclerView episodesList;

    public final FloatingActionButton fabPlay;

    public final LinearLayout infoLayout;

    public final AppCompatRatingBar ratingBar;

    /**
     * Null until assigned, since it has no initializer.
     */
    public ProfileState detailViewModel;
    public final LinearLayout actionLayout;

    public final AppBarLayout appBar;

    public final FrameLayout bannerFrame;

    public final GridItemImageView thumbnailImage;

    public final ConstraintLayout contentLayout;

    public final TextView ratingText;

    public final RecyclerView relatedList;

    public final LinearLayout reviewLayout;

    public final ProgressBar loadingBar;

    public final LinearLayout footerLayout;

    public final ImageView playIcon;

    public final LinearLayout genreLayout;

    public final FrameLayout progressFrame;

    public final TextView yearText;

    public final LinearLayout rightLayout;

    public final TextView subtitleText;

    public final LinearLayout extraLayout;

    public final TextView durationText;

    public final TextView extraTextOne;

    public final FrameLayout frameLayoutTop;

    public final TextView extraTextTwo;

    public final ImageView imageBadge;

    public final ImageView posterImage;

    public final TextView extraTextThree;

    public final SmartMaterialSpinner seasonSpinner;

    public final TextView extraTextFour;

    public final LinearLayout leftLayout;


    /** The layout's root view, under the name the anime screen's comments button anchors its snackbar to. */
    public final View root;

    public ItemAnimeDetailBinding(final DataBindingComponent bindingComponent, final View view, final LinearLayout leftLayout, final LinearLayout rightLayout, final FrameLayout frameLayoutTop, final AppBarLayout appBar, final ImageView posterImage, final LinearLayout infoLayout, final TextView subtitleText, final LinearLayout actionLayout, final ConstraintLayout contentLayout, final LinearLayout footerLayout, final ImageView playIcon, final FrameLayout bannerFrame, final FloatingActionButton fabPlay, final GridItemImageView thumbnailImage, final ImageView imageBadge, final LinearLayout genreLayout, final TextView yearText, final FrameLayout progressFrame, final TextView durationText, final TextView ratingText, final TextView castText, final TextView directorText, final SmartMaterialSpinner seasonSpinner, final ProgressBar loadingBar, final AppCompatRatingBar ratingBar, final RecyclerView episodesList, final RecyclerView relatedList, final LinearLayout commentsLayout, final LinearLayout reviewLayout, final LinearLayout castLayout, final TextView synopsisText, final ProgressBar downloadProgress, final LinearLayout downloadLayout, final RecyclerView trailersList, final ScrollView scrollContainer, final TextView shareText, final TextView likeText, final TextView dislikeText, final LinearLayout watchlistLayout, final TextView watchlistText, final Toolbar toolbar, final LinearLayout extraLayout, final TextView extraTextOne, final TextView extraTextTwo, final TextView extraTextThree, final TextView extraTextFour) {
        // The 1 tells the base class that this layout tracks one observable local field.
        super(bindingComponent, view, 1);
        // root keeps the same view handed to the base class, so it matches what getRoot returns.
        this.root = view;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.frameLayoutTop = frameLayoutTop;
        this.appBar = appBar;
        this.posterImage = posterImage;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.playIcon = playIcon;
        this.bannerFrame = bannerFrame;
        this.fabPlay = fabPlay;
        this.thumbnailImage = thumbnailImage;
        this.imageBadge = imageBadge;
        this.genreLayout = genreLayout;
        this.yearText = yearText;
        this.progressFrame = progressFrame;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.castText = castText;
        this.directorText = directorText;
        this.seasonSpinner = seasonSpinner;
        this.loadingBar = loadingBar;
        this.ratingBar = ratingBar;
        this.episodesList = episodesList;
        this.relatedList = relatedList;
        this.commentsLayout = commentsLayout;
        this.reviewLayout = reviewLayout;
        this.castLayout = castLayout;
        // synopsisText through extraTextFour are declared further down the class. Java lets the
        // constructor assign them here, but each final field must be assigned exactly once in this
        // constructor or the class won't compile.
        this.synopsisText = synopsisText;
        this.downloadProgress = downloadProgress;
        this.downloadLayout = downloadLayout;
        this.trailersList = trailersList;
        this.scrollContainer = scrollContainer;
        this.shareText = shareText;
        this.likeText = likeText;
        this.dislikeText = dislikeText;
        this.watchlistLayout = watchlistLayout;
        this.watchlistText = watchlistText;
        this.toolbar = toolbar;
        this.extraLayout = extraLayout;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
        this.extraTextThree = extraTextThree;
        this.extraTextFour = extraTextFour;
        // The same views under the names the anime screen's listeners read.
        this.resumeProgressBar = downloadProgress;
        this.toolbarTitle = shareText;
        this.favoriteButton = playIcon;
        // castLayout is stored three times, as castLayout, resumeIcon and resumePlay. A visibility
        // change or click listener set through any of the three lands on the same LinearLayout.
        this.resumeIcon = castLayout;
        this.remainingTimeText = watchlistText;
        this.resumeLayout = extraLayout;
        this.scrollView = scrollContainer;
        // commentsLayout doubles as relatedEmptyView, so showing or hiding the related list's
        // empty view also shows or hides the comments layout.
        this.relatedEmptyView = commentsLayout;
        this.resumeTitle = synopsisText;
        this.resumePlay = castLayout;
        // recyclerView and progressBar are relatedList and loadingBar under generic names. An
        // adapter set on recyclerView is the one relatedList shows.
        this.recyclerView = relatedList;
        this.progressBar = loadingBar;
    }

    /**
     * Abstract, so each subclass decides how a ProfileState reaches the views; this class holds no
     * binding logic of its own.
     */
    public abstract void updateViewModel(final ProfileState viewModel);

    public final RecyclerView trailersList;

    public final ScrollView scrollContainer;

    public final TextView shareText;

    public final TextView likeText;

    public final TextView dislikeText;

    public final LinearLayout watchlistLayout;

    public final TextView watchlistText;

    public final Toolbar toolbar;

    public final LinearLayout downloadLayout;


    /**
     * The same TextView is also reachable as resumeTitle.
     */
    public final TextView synopsisText;

    /**
     * The same ProgressBar is also reachable as resumeProgressBar.
     */
    public final ProgressBar downloadProgress;

    // Views under the names AnimeDetailsActivity reads (the layout's backbutton and commentsize,
    // which ItemAnimeDetailBindingImpl hands to the constructor as posterImage and subtitleText).
    public ImageView getCloseButton() {
        // Returns the posterImage view itself, so anything set on the close button also changes
        // posterImage.
        return posterImage;
    }

    public TextView getCommentsText() {
        // Returns subtitleText itself, not a copy or a separate view.
        return subtitleText;
    }

    // Views under the names the anime screen's listeners read (set in the constructor).
    public final ProgressBar resumeProgressBar;
    /**
     * Every alias is final and assigned once in the constructor, so none can later be pointed at
     * another view.
     */
    public final TextView toolbarTitle;
    public final ImageView favoriteButton;
    public final LinearLayout resumeIcon;
    public final TextView remainingTimeText;
    public final LinearLayout resumeLayout;
    public final ScrollView scrollView;
    public final LinearLayout relatedEmptyView;
    public final TextView resumeTitle;
    public final LinearLayout resumePlay;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
}
