/*
 * Binds the movie detail screen, receiving twenty-two views through its constructor and forwarding
 * them unchanged to MovieDetailBaseBinding. It declares no variables and observes nothing, so its
 * binding cycle is bookkeeping only. invalidateAll sets a dirty bit and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

import androidx.databinding.DataBindingComponent;

public final class MovieDetailBinding extends MovieDetailBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps 31 view ids to slots 1 through 31, one slot per id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myCoordinatorLayout, 1);
        sViewsWithIds.put(R.id.image_movie_poster, 2);
        sViewsWithIds.put(R.id.item_detail_container, 3);
        sViewsWithIds.put(R.id.resumeLinear, 4);
        sViewsWithIds.put(R.id.epResumeTitle, 5);
        sViewsWithIds.put(R.id.timeRemaning, 6);
        sViewsWithIds.put(R.id.resumePlayProgress, 7);
        sViewsWithIds.put(R.id.resume_progress_bar, 8);
        sViewsWithIds.put(R.id.movie_premuim, 9);
        sViewsWithIds.put(R.id.text_movie_title, 10);
        sViewsWithIds.put(R.id.view_movie_views, 11);
        sViewsWithIds.put(R.id.mgenres, 12);
        sViewsWithIds.put(R.id.text_overview_label, 13);
        sViewsWithIds.put(R.id.maxNativeAds, 14);
        sViewsWithIds.put(R.id.fl_adplaceholder, 15);
        sViewsWithIds.put(R.id.RecycleViewTrailerLayout, 16);
        sViewsWithIds.put(R.id.PlayButtonIcon, 17);
        sViewsWithIds.put(R.id.NavigationTabLayout, 18);
        sViewsWithIds.put(R.id.favoriteIcon, 19);
        sViewsWithIds.put(R.id.favoriteImage, 20);
        sViewsWithIds.put(R.id.report, 21);
        sViewsWithIds.put(R.id.reportImage, 22);
        sViewsWithIds.put(R.id.shareIcon, 23);
        sViewsWithIds.put(R.id.rv_mylike, 24);
        sViewsWithIds.put(R.id.related_not_found, 25);
        sViewsWithIds.put(R.id.MoreOptionsLinear, 26);
        sViewsWithIds.put(R.id.backbutton, 27);
        sViewsWithIds.put(R.id.progress_bar, 28);
        sViewsWithIds.put(R.id.ad_view_container, 29);
        sViewsWithIds.put(R.id.banner_container, 30);
        sViewsWithIds.put(R.id.bottom_sheet, 31);
    }

    public MovieDetailBinding(DataBindingComponent bindingComponent, View root,
                              LinearLayout collapsingLayout,
                              FrameLayout posterFrame,
                              ImageView posterThumbnail,
                              LinearLayout contentLayout,
                              FrameLayout adPlaceholder,
                              ConstraintLayout episodeContainer,
                              LinearLayout episodeImageRow,
                              ImageView previewImage,
                              FrameLayout previewFrame,
                              GridItemImageView seasonImage,
                              NestedScrollView scrollContainer,
                              FrameLayout contentFrame,
                              TextView genresText,
                              TextView directorsText,
                              ProgressBar progressBar,
                              LinearLayout detailsLinear,
                              LinearLayout resumeLinear,
                              RecyclerView relatedList,
                              LinearLayout reviewsContainer,
                              TextView reviewTag,
                              TextView viewsText,
                              TextView titleText) {
        // Every argument is passed through in the order received, so the base class's parameter
        // order must match this list exactly. Swapping two views of the same type would still
        // compile and bind the wrong view.
        super(bindingComponent, root, collapsingLayout, posterFrame, posterThumbnail, contentLayout, adPlaceholder,
                episodeContainer, episodeImageRow, previewImage, previewFrame, seasonImage, scrollContainer,
                contentFrame, genresText, directorsText, progressBar, detailsLinear, resumeLinear, relatedList,
                reviewsContainer, reviewTag, viewsText, titleText);
    }

    /**
     * Starts at 0, so a new instance has no pending bindings until invalidateAll sets bit 1.
     */
    public long mDirtyFlags;


    @Override
    public final void executeBindings() {
        // There are no variables to apply, so a pass only clears the flags, under the same lock
        // the other methods use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 1; no other bit is set anywhere in this class.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingIndex) {

        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }



    /**
     * Returns false for every id, so setting a variable through the generic API never takes
     * effect.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
