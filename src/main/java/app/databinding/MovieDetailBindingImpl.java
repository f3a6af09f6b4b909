/*
 * Binds the movie detail layout and drives one piece of state: whether bottomControls is shown,
 * taken from the ProfileState's isSwitchChecked observable. Construction maps the 56 view slots,
 * passes the views to ItemMovieDetailBinding, clears the tags of the two tagged views and calls
 * invalidateAll. setDetailData, and changes to the observed field reported through onFieldChange,
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-registers the observable in slot 0 and shows or hides bottomControls.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import com.elsator.R;
import com.elsator.util.GridItemImageView;
import com.elsator.views.readmore.ReadMoreTextView;

import app.profiles.ProfileState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class MovieDetailBindingImpl extends ItemMovieDetailBinding {

    /**
     * Maps layout view ids to bindings-array slots 2 to 55. Slots 0 and 1 are not listed here, so
     * mapBindings fills them from view tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Initialize view IDs mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.MoreOptionsLinear, 4);
        sViewsWithIds.put(R.id.backbutton, 5);
        sViewsWithIds.put(R.id.serie_name, 6);
        sViewsWithIds.put(R.id.myCoordinatorLayout, 7);
        sViewsWithIds.put(R.id.image_movie_poster, 8);
        sViewsWithIds.put(R.id.floating_comment_icon, 9);
        sViewsWithIds.put(R.id.item_detail_container, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.imagePosterSecondry, 12);
        sViewsWithIds.put(R.id.resumeProgressCheck, 13);
        sViewsWithIds.put(R.id.resumeLinear, 14);
        sViewsWithIds.put(R.id.epResumeTitle, 15);
        sViewsWithIds.put(R.id.timeRemaning, 16);
        sViewsWithIds.put(R.id.resumePlayProgress, 17);
        sViewsWithIds.put(R.id.resume_progress_bar, 18);
        sViewsWithIds.put(R.id.movie_premuim, 19);
        sViewsWithIds.put(R.id.text_movie_title, 20);
        sViewsWithIds.put(R.id.userReview, 21);
        sViewsWithIds.put(R.id.rating_bar, 22);
        sViewsWithIds.put(R.id.view_movie_views, 23);
        sViewsWithIds.put(R.id.maturity_rating, 24);
        sViewsWithIds.put(R.id.MovieCertification, 25);
        sViewsWithIds.put(R.id.viewMovieCertification, 26);
        sViewsWithIds.put(R.id.textMovieRelease, 27);
        sViewsWithIds.put(R.id.dot_genre, 28);
        sViewsWithIds.put(R.id.mgenres, 29);
        sViewsWithIds.put(R.id.commentsizeLinear, 30);
        sViewsWithIds.put(R.id.commentsize, 31);
        sViewsWithIds.put(R.id.text_overview_label, 32);
        sViewsWithIds.put(R.id.RecycleViewTrailerLayout, 33);
        sViewsWithIds.put(R.id.PlayButtonIcon, 34);
        sViewsWithIds.put(R.id.resumePlay, 35);
        sViewsWithIds.put(R.id.ButtonPlayTrailer, 36);
        sViewsWithIds.put(R.id.maxNativeAds, 37);
        sViewsWithIds.put(R.id.fl_adplaceholder, 38);
        sViewsWithIds.put(R.id.NavigationTabLayout, 39);
        sViewsWithIds.put(R.id.favoriteIcon, 40);
        sViewsWithIds.put(R.id.favoriteImage, 41);
        sViewsWithIds.put(R.id.report, 42);
        sViewsWithIds.put(R.id.reportImage, 43);
        sViewsWithIds.put(R.id.review, 44);
        sViewsWithIds.put(R.id.reviewImage, 45);
        sViewsWithIds.put(R.id.shareIcon, 46);
        sViewsWithIds.put(R.id.downloadMovie, 47);
        sViewsWithIds.put(R.id.downloadMovieImage, 48);
        sViewsWithIds.put(R.id.recycler_view_cast_movie_detail, 49);
        sViewsWithIds.put(R.id.rv_mylike, 50);
        sViewsWithIds.put(R.id.related_not_found, 51);
        sViewsWithIds.put(R.id.progress_bar, 52);
        sViewsWithIds.put(R.id.ad_view_container, 53);
        sViewsWithIds.put(R.id.banner_container, 54);
        sViewsWithIds.put(R.id.bottom_sheet, 55);
    }

    /**
     * The row whose visibility follows isSwitchChecked. It comes from bindings slot 1 and is not
     * passed to the superclass.
     */
    public final LinearLayout bottomControls;
    // Bit 1: switch state changed, bit 2: detail data replaced, bit 4: full rebind.
    public long dirtyFlags = -1L;

    /**
     * 56 is the size of the bindings array: slots 0 to 55, covering the two tagged views and the
     * 54 ids in sViewsWithIds.
     */
    public MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 56, null, sViewsWithIds)
        );
    }

    private MovieDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each index picks the view for the matching ItemMovieDetailBinding parameter, in order.
        // For example, slot 36 (the ButtonPlayTrailer id) becomes buttonPlayTrailer and slot 0
        // becomes rootLayout.
        super(bindingComponent, root,
                (LinearLayout) bindings[36],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[34],
                (FrameLayout) bindings[53],
                (AppBarLayout) bindings[2],
                (ImageView) bindings[5],
                (LinearLayout) bindings[54],
                (FrameLayout) bindings[55],
                (TextView) bindings[31],
                (LinearLayout) bindings[30],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[47],
                (GridItemImageView) bindings[48],
                (TextView) bindings[15],
                (LinearLayout) bindings[40],
                (GridItemImageView) bindings[41],
                (FrameLayout) bindings[38],
                (FloatingActionButton) bindings[9],
                (GridItemImageView) bindings[8],
                (GridItemImageView) bindings[12],
                (NestedScrollView) bindings[10],
                (TextView) bindings[24],
                (FrameLayout) bindings[37],
                (TextView) bindings[29],
                (TextView) bindings[19],
                (ProgressBar) bindings[52],
                (AppCompatRatingBar) bindings[22],
                (RecyclerView) bindings[49],
                (LinearLayout) bindings[51],
                (LinearLayout) bindings[42],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[35],
                (ProgressBar) bindings[18],
                (ProgressBar) bindings[13],
                (LinearLayout) bindings[44],
                (RecyclerView) bindings[50],
                (TextView) bindings[6],
                (LinearLayout) bindings[46],
                (TextView) bindings[27],
                (TextView) bindings[20],
                (ReadMoreTextView) bindings[32],
                (TextView) bindings[16],
                (Toolbar) bindings[3],
                (TextView) bindings[21],
                (TextView) bindings[26],
                (TextView) bindings[23]
        );
        // Clears the tags of the two tagged views once they are mapped. setRootTag then tags the
        // root with this binding so the binding can be found from the view.
        rootLayout.setTag(null);
        bottomControls = (LinearLayout) bindings[1];
        bottomControls.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with bit 4 alone and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the same lock that setDetailData and onFieldChange use. A
            // bit set while the views are being updated therefore survives for the next pass
            // instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ProfileState data = detailData;
        ObservableField isSwitchChecked = null;
        boolean isVisible = false;

        // Any of bits 1, 2 or 4 means the switch value must be read again.
        if ((flags & 7L) != 0L) {

            if (data != null) {
                isSwitchChecked = data.isSwitchChecked;
            }
            // Called even when the field is null: updateRegistration moves the slot 0 listener to
            // the current field and drops the previous one when detailData has changed.
            updateRegistration(0, isSwitchChecked);

            Boolean value = isSwitchChecked != null ? (Boolean) isSwitchChecked.get() : null;
            // A null detailData, a null field or a null value all unbox to false. For example,
            // detailData null gives isSwitchChecked null, then value null, then false, so
            // bottomControls is set to GONE.
            isVisible = safeUnbox(value);
            if ((flags & 7L) != 0L) {
                flags |= (isVisible ? 16 : 8);
            }
        }

        if ((flags & 7L) != 0L) {
            // GONE rather than INVISIBLE, so the hidden row takes no layout space.
            bottomControls.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Slot 0 is the isSwitchChecked registration made in executeBindings.
        switch (localFieldId) {
            case 0:
                ObservableField isSwitchChecked = (ObservableField) object;
                // fieldId 0 is the whole-object change that ObservableField.set reports. Setting
                // bit 1 and returning true makes the base class request a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;

        }
        // Any other slot or field id is reported as unhandled.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with bit 4. Because executeBindings tests against mask
            // 7, bit 4 alone still forces the switch to be read again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public final void setDetailData(ProfileState dataState) {
        // Stored before the bit is set, so the rebind triggered below reads the new state.
        detailData = dataState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 17; requestRebind then schedules executeBindings.
        notifyPropertyChanged(17);
        requestRebind();
    }
    /**
     * Returns false for every id, so detail data can only be set through setDetailData.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
