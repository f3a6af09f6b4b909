/*
 * Binds a detail screen of 53 view slots, of which only mboundView1 (slot 1) is driven by data: it
 * shows while the isSwitchChecked ObservableField of the ProfileState view model holds true and is
 * set to GONE otherwise. bind() has mapBindings fill the slots, casts most id-mapped views into
 * locals and passes them, with the rest read straight from the array, through the private
 * constructor to the superclass. dirtyFlags gathers pending work in three bits: 0x1 from
 * onFieldChange, 0x2 from updateViewModel and 0x4 from invalidateAll. executeBindings swaps the
 * mask out, re-registers the field and applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.util.GridItemImageView;
import app.profiles.ProfileState;

public final class ItemAnimeDetailBindingImpl extends ItemAnimeDetailBinding {
    /**
     * Maps each view id to its slot; slots 0 and 1 are not listed, so the root and mboundView1
     * come from their binding tags instead, and an id missing from the layout leaves its slot
     * null.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first pass clears the flags.
     */
    public long dirtyFlags = -1L;
    /**
     * The one view this class binds itself; executeBindings sets its visibility from
     * isSwitchChecked.
     */
    public final LinearLayout mboundView1;
    /** The root view (slot 0, the super's contentLayout), whose binding tag the constructor clears. */
    public final ConstraintLayout rootLayout = contentLayout;

    static {
        sViewsWithIds.put(com.elsator.R.id.appbar, 2);
        sViewsWithIds.put(com.elsator.R.id.toolbar, 3);
        sViewsWithIds.put(com.elsator.R.id.backbutton, 4);
        sViewsWithIds.put(com.elsator.R.id.serie_name, 5);
        sViewsWithIds.put(com.elsator.R.id.serieCoordinator, 6);
        sViewsWithIds.put(com.elsator.R.id.image_movie_poster, 7);
        sViewsWithIds.put(com.elsator.R.id.floating_comment_icon, 8);
        sViewsWithIds.put(com.elsator.R.id.scrollView, 9);
        sViewsWithIds.put(com.elsator.R.id.cardView, 10);
        sViewsWithIds.put(com.elsator.R.id.imagePosterSecondry, 11);
        sViewsWithIds.put(com.elsator.R.id.topResume, 12);
        sViewsWithIds.put(com.elsator.R.id.resumePlay, 13);
        sViewsWithIds.put(com.elsator.R.id.resumePlayTitle, 14);
        sViewsWithIds.put(com.elsator.R.id.timeRemaning, 15);
        sViewsWithIds.put(com.elsator.R.id.linear_resume_progress_bar, 16);
        sViewsWithIds.put(com.elsator.R.id.resume_progress_bar, 17);
        sViewsWithIds.put(com.elsator.R.id.serieTitle, 18);
        sViewsWithIds.put(com.elsator.R.id.movie_premuim, 19);
        sViewsWithIds.put(com.elsator.R.id.userReview, 20);
        sViewsWithIds.put(com.elsator.R.id.rating_bar, 21);
        sViewsWithIds.put(com.elsator.R.id.view_movie_views, 22);
        sViewsWithIds.put(com.elsator.R.id.view_movie_rating, 23);
        sViewsWithIds.put(com.elsator.R.id.mrelease, 24);
        sViewsWithIds.put(com.elsator.R.id.dot_genre, 25);
        sViewsWithIds.put(com.elsator.R.id.mgenres, 26);
        sViewsWithIds.put(com.elsator.R.id.maturity_rating, 27);
        sViewsWithIds.put(com.elsator.R.id.MovieCertification, 28);
        sViewsWithIds.put(com.elsator.R.id.viewMovieCertification, 29);
        sViewsWithIds.put(com.elsator.R.id.commentsizeLinear, 30);
        sViewsWithIds.put(com.elsator.R.id.commentsize, 31);
        sViewsWithIds.put(com.elsator.R.id.mseason, 32);
        sViewsWithIds.put(com.elsator.R.id.serieOverview, 33);
        sViewsWithIds.put(com.elsator.R.id.ButtonPlayTrailer, 34);
        sViewsWithIds.put(com.elsator.R.id.maxNativeAds, 35);
        sViewsWithIds.put(com.elsator.R.id.fl_adplaceholder, 36);
        sViewsWithIds.put(com.elsator.R.id.NavigationTabLayout, 37);
        sViewsWithIds.put(com.elsator.R.id.favoriteIcon, 38);
        sViewsWithIds.put(com.elsator.R.id.favoriteImage, 39);
        sViewsWithIds.put(com.elsator.R.id.report, 40);
        sViewsWithIds.put(com.elsator.R.id.reportImage, 41);
        sViewsWithIds.put(com.elsator.R.id.review, 42);
        sViewsWithIds.put(com.elsator.R.id.reviewImage, 43);
        sViewsWithIds.put(com.elsator.R.id.shareIcon, 44);
        sViewsWithIds.put(com.elsator.R.id.recycler_view_cast_movie_detail, 45);
        sViewsWithIds.put(com.elsator.R.id.rv_mylike, 46);
        sViewsWithIds.put(com.elsator.R.id.related_not_found, 47);
        sViewsWithIds.put(com.elsator.R.id.planets_spinner, 48);
        sViewsWithIds.put(com.elsator.R.id.recycler_view_episodes, 49);
        sViewsWithIds.put(com.elsator.R.id.progress_bar, 50);
        sViewsWithIds.put(com.elsator.R.id.ad_view_container, 51);
        sViewsWithIds.put(com.elsator.R.id.banner_container, 52);
    }

    /**
     * Static factory through which the binding is built, since the constructor is private. The 53
     * passed to mapBindings is the slot count and must exceed the highest index in sViewsWithIds,
     * 52.
     */
    public static ItemAnimeDetailBindingImpl bind(DataBindingComponent bindingComponent, View root) {
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 53, null, sViewsWithIds);
        // Each cast must match the class of the view at that slot in the layout, or
        // ClassCastException is thrown here; a null slot casts without error.
        LinearLayout buttonPlayTrailer = (LinearLayout) bindings[34];
        LinearLayout movieCertification = (LinearLayout) bindings[28];
        LinearLayout navigationTabLayout = (LinearLayout) bindings[37];
        FrameLayout adViewContainer = (FrameLayout) bindings[51];
        AppBarLayout appbar = (AppBarLayout) bindings[2];
        ImageView backButton = (ImageView) bindings[4];
        LinearLayout bannerContainer = (LinearLayout) bindings[52];
        CardView cardView = (CardView) bindings[10];
        TextView commentSize = (TextView) bindings[31];
        LinearLayout commentSizeLayout = (LinearLayout) bindings[30];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView dotGenre = (TextView) bindings[25];
        LinearLayout favoriteIcon = (LinearLayout) bindings[38];
        ImageView favoriteImage = (ImageView) bindings[39];
        FrameLayout adPlaceholder = (FrameLayout) bindings[36];
        FloatingActionButton floatingCommentIcon = (FloatingActionButton) bindings[8];
        GridItemImageView moviePoster = (GridItemImageView) bindings[7];
        ImageView posterSecondary = (ImageView) bindings[11];
        LinearLayout resumeProgressLayout = (LinearLayout) bindings[16];
        TextView maturityRating = (TextView) bindings[27];
        FrameLayout maxNativeAds = (FrameLayout) bindings[35];
        TextView genres = (TextView) bindings[26];
        TextView moviePremium = (TextView) bindings[19];
        TextView release = (TextView) bindings[24];
        TextView season = (TextView) bindings[32];
        SmartMaterialSpinner planetsSpinner = (SmartMaterialSpinner) bindings[48];
        ProgressBar progressBar = (ProgressBar) bindings[50];
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) bindings[21];
        RecyclerView castRecycler = (RecyclerView) bindings[45];
        RecyclerView episodesRecycler = (RecyclerView) bindings[49];
        LinearLayout relatedNotFound = (LinearLayout) bindings[47];
        LinearLayout report = (LinearLayout) bindings[40];
        ImageView reportImage = (ImageView) bindings[41];
        LinearLayout resumePlay = (LinearLayout) bindings[13];
        TextView resumePlayTitle = (TextView) bindings[14];
        ProgressBar resumeProgressBar = (ProgressBar) bindings[17];
        LinearLayout review = (LinearLayout) bindings[42];
        ImageView reviewImage = (ImageView) bindings[43];
        RecyclerView myLikeRecycler = (RecyclerView) bindings[46];
        ScrollView scrollView = (ScrollView) bindings[9];
        CoordinatorLayout serieCoordinator = (CoordinatorLayout) bindings[6];
        // Arguments are positional and must follow the private constructor's parameter order; many
        // share a type (LinearLayout, TextView, RecyclerView), so a swap would still compile and
        // bind the wrong view.
        return new ItemAnimeDetailBindingImpl(bindingComponent, root, bindings, buttonPlayTrailer, movieCertification,
                adViewContainer, appbar, backButton, bannerContainer, commentSize, commentSizeLayout, container,
                favoriteIcon, favoriteImage, adPlaceholder, floatingCommentIcon, moviePoster, posterSecondary,
                resumeProgressLayout, maturityRating, maxNativeAds, genres, moviePremium, release, season,
                planetsSpinner, progressBar, ratingBar, castRecycler, episodesRecycler, relatedNotFound, report,
                resumePlay, resumePlayTitle, resumeProgressBar, review, myLikeRecycler, scrollView);
    }

    /**
     * Takes the views that bind() looked up (javac 17 allows no statement before super(), so the
     * lookup runs in bind() and the views come in here, as a view binding's bind() hands them on).
     */
    private ItemAnimeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings,
            LinearLayout buttonPlayTrailer, LinearLayout movieCertification, FrameLayout adViewContainer,
            AppBarLayout appbar, ImageView backButton, LinearLayout bannerContainer, TextView commentSize,
            LinearLayout commentSizeLayout, ConstraintLayout container, LinearLayout favoriteIcon,
            ImageView favoriteImage, FrameLayout adPlaceholder, FloatingActionButton floatingCommentIcon,
            GridItemImageView moviePoster, ImageView posterSecondary, LinearLayout resumeProgressLayout,
            TextView maturityRating, FrameLayout maxNativeAds, TextView genres, TextView moviePremium,
            TextView release, TextView season, SmartMaterialSpinner planetsSpinner, ProgressBar progressBar,
            AppCompatRatingBar ratingBar, RecyclerView castRecycler, RecyclerView episodesRecycler,
            LinearLayout relatedNotFound, LinearLayout report, LinearLayout resumePlay, TextView resumePlayTitle,
            ProgressBar resumeProgressBar, LinearLayout review, RecyclerView myLikeRecycler, ScrollView scrollView) {
        // The trailing eleven views are read straight from the array: slots 5, 33, 18, 44, 15, 3,
        // 12, 20, 29, 23 and 22 hold serie_name, serieOverview, serieTitle, shareIcon,
        // timeRemaning, toolbar, topResume, userReview, viewMovieCertification, view_movie_rating
        // and view_movie_views, per sViewsWithIds.
        super(bindingComponent, root, buttonPlayTrailer, movieCertification, adViewContainer, appbar, backButton,
                bannerContainer, commentSize, commentSizeLayout, container, favoriteIcon, favoriteImage,
                adPlaceholder, floatingCommentIcon, moviePoster, posterSecondary, resumeProgressLayout,
                maturityRating, maxNativeAds, genres, moviePremium, release, season, planetsSpinner, progressBar,
                ratingBar, castRecycler, episodesRecycler, relatedNotFound, report, resumePlay, resumePlayTitle,
                resumeProgressBar, review, myLikeRecycler, scrollView,
                (TextView) bindings[5], (TextView) bindings[33], (TextView) bindings[18], (LinearLayout) bindings[44],
                (TextView) bindings[15], (Toolbar) bindings[3], (LinearLayout) bindings[12], (TextView) bindings[20],
                (TextView) bindings[29], (TextView) bindings[23], (TextView) bindings[22]);
        // Clears the tags of rootLayout and mboundView1 once the slots hold them; setRootTag then
        // ties the root view to this binding.
        this.rootLayout.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 and requests a rebind, so the first executeBindings pass runs even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the mask out under the lock; a change that lands during the pass sets fresh bits
        // for the next one instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if updateViewModel
        // runs meanwhile.
        final ProfileState detailViewModel = this.detailViewModel;
        // Any of bits 0x1, 0x2 and 0x4 needs the field re-read: a new value, a new view model or a
        // full invalidation.
        long changedFlags = dirtyFlags & 7L;
        int visibility = 0;
        if (changedFlags != 0L) {
            Boolean noValue = null;
            ObservableField isSwitchChecked;
            // A null view model leaves the field null, and the unboxing below then yields false,
            // hiding the row.
            if (detailViewModel != null) {
                isSwitchChecked = detailViewModel.isSwitchChecked;
            } else {
                isSwitchChecked = null;
            }
            // Watches the current field under local id 0. A later set of the field calls onFieldChange() and
            // sets bit 0x1. Passing null drops the previous subscription.
            updateRegistration(0, isSwitchChecked);
            // safeUnbox turns a null Boolean, from a missing field or an unset value, into false.
            // Example: a field holding true leaves visibility 0 (VISIBLE); false or null sets 8
            // (GONE).
            boolean checked = ViewDataBinding.safeUnbox(isSwitchChecked != null ? (Boolean) isSwitchChecked.get() : noValue);
            if (changedFlags != 0L) {
                // The 0x8 or 0x10 bit goes only into the local copy, and the mask 7 tested below
                // ignores it.
                dirtyFlags |= checked ? 16L : 8L;
            }
            // the row is only shown while the flag is set
            if (!checked) {
                visibility = 8;
            }
        }
        // Touches the view only when one of the three bits was set, so a pass with an empty mask
        // leaves its visibility alone.
        if ((dirtyFlags & 7L) != 0L) {
            mboundView1.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own mask counts; mapBindings got no includes, so there are no
        // included bindings to ask.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing it; 0x4 alone already makes the next pass re-read
            // everything this class binds.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the isSwitchChecked field registered in executeBindings; a notification
        // for the whole field comes with field id 0 and sets bit 0x1, and returning true lets the
        // library request a rebind. Any other id returns false and marks nothing.
        if (localFieldId == 0) {
            final ObservableField isSwitchChecked = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updateViewModel(final ProfileState ViewModel) {
        // The view model itself is not registered as an observable; only its isSwitchChecked field
        // is, during the next pass, which bit 0x2 and requestRebind trigger.
        this.detailViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    /**
     * No variable can be set by id; returning false tells the caller the id was not handled, so
     * the view model goes in only through updateViewModel.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
