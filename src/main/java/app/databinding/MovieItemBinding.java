/*
 * Binds a movie card layout. The public constructor maps the layout's views into a 12-slot array
 * by id, and the private one passes the frame and root layout to CardLayoutBinding and keeps the
 * two image views. Observed changes and invalidateAll set bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, then makes both images visible when any of the low three bits
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.util2.HomeViewModel2;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

public final class MovieItemBinding extends CardLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public final GridItemImageView posterImage;
    public final GridItemImageView thumbnailImage;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.itemMovieImage, 4);
        sViewsWithIds.put(R.id.movie_premuim, 5);
        sViewsWithIds.put(R.id.substitle, 6);
        sViewsWithIds.put(R.id.hasNewEpisodes, 7);
        sViewsWithIds.put(R.id.movietitle, 8);
        sViewsWithIds.put(R.id.mgenres, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.view_movie_rating, 11);
    }

    public MovieItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // 12 is the number of view slots. Ids in sViewsWithIds fill slots 3 to 11, and slots 0 to
        // 2 are filled from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MovieItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ConstraintLayout) bindings[0]);
        // -1 sets every bit, so hasPendingBindings reports true. invalidateAll at the end of the
        // constructor then replaces the value with 4 rather than adding to it.
        this.mDirtyFlags = -1;
        // the remaining bound views are only type-checked here
        final LinearLayout newEpisodesLayout = (LinearLayout) bindings[7];
        final GridItemImageView itemImage = (GridItemImageView) bindings[4];
        final TextView genresText = (TextView) bindings[9];
        final TextView premiumText = (TextView) bindings[5];
        final TextView titleText = (TextView) bindings[8];
        final RatingBar ratingBar = (RatingBar) bindings[10];
        final TextView subtitleText = (TextView) bindings[6];
        final TextView ratingText = (TextView) bindings[11];
        (this.posterImage = (GridItemImageView) bindings[1]).setTag((Object) null);
        (this.thumbnailImage = (GridItemImageView) bindings[2]).setTag((Object) null);
        // Clearing the tags mapBindings read leaves these views untagged once bound.
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Worked example: after invalidateAll, mDirtyFlags is 4, and 4 & 7 = 4. Slot 0's
        // registration is reset, bit 8 is added, and both images are set VISIBLE. A change
        // reported through onChangeItemData sets bit 1, which also falls within 7.
        final long n = mDirtyFlags & 0x7L;
        if (n != 0L) {
            // Registering null drops any ObservableField watched in slot 0, so later changes to it
            // stop reaching onFieldChange.
            this.updateRegistration(0, (ObservableField<?>) null);
            if (n != 0L) {
                mDirtyFlags |= 0x8L;
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.posterImage.setVisibility(View.VISIBLE);
            this.thumbnailImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 1:
                final HomeViewModel2 viewModel = (HomeViewModel2) o;
                // Only field id 0 marks bit 2 dirty; other ids leave the flags alone and return
                // false.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            case 0:
                final ObservableField<?> itemData = (ObservableField<?>) o;
                return this.onChangeItemData(n2);
            default:
                return false;
        }
    }

    /**
     * Returns true, meaning a rebind is needed, only for field id 0, after setting bit 1 under the
     * lock.
     */
    public final boolean onChangeItemData(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
