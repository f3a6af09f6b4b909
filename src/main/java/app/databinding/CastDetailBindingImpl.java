/*
 * Binds the cast detail screen's views without binding any data: the constructor hands every view
 * to BaseScreenBinding, and the lifecycle overrides keep only a dirty-flag word. invalidateAll
 * marks the binding dirty and asks for a rebind, executeBindings clears the mark without touching
 * a view, and hasPendingBindings reports whether the mark is set. setVariable and onFieldChange
 * return false, so no variable or observable change is accepted. sViewsWithIds maps the layout's
 * view ids to binding-array slots 1 to 21.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class CastDetailBindingImpl extends BaseScreenBinding {

    /**
     * Static map from layout view id to slot in the bindings array. It is filled once in the
     * static block below, and each id gets its own slot.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0 means no binding is pending. invalidateAll sets it to 1 and executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags;

    public CastDetailBindingImpl(DataBindingComponent bindingComponent, View root, TextView actorType,
            FrameLayout adViewContainer, TextView birthday, FrameLayout bottomSheet, ConstraintLayout rootLayout,
            ImageView facebook, TextView filmographyTotal, ImageView imageMoviePoster, ImageView instagram,
            NestedScrollView itemDetailContainer, ProgressBar progressBar, RecyclerView recyclerViewCastMovieDetail,
            TextView textMovieTitle, TextView textOverviewLabel, ImageView twitter, TextView viewMovieViews) {
        super(bindingComponent, root, actorType, adViewContainer, birthday, bottomSheet, rootLayout, facebook,
                filmographyTotal, imageMoviePoster, instagram, itemDetailContainer, progressBar,
                recyclerViewCastMovieDetail, textMovieTitle, textOverviewLabel, twitter, viewMovieViews);
    }

    @Override
    public final void executeBindings() {
        // This lock is shared with hasPendingBindings and invalidateAll, which keeps reads and
        // writes of the 64-bit flag consistent across threads. Clearing the flag is the whole of
        // the binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // The flag is set before requestRebind, so hasPendingBindings reports true until the
            // scheduled executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false tells the base class the change was not handled, so no rebind follows.
        return false;
    }

    static {
        // Slots run from 1 to 21, one per id, with no repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myCoordinatorLayout, 1);
        sViewsWithIds.put(R.id.image_movie_poster, 2);
        sViewsWithIds.put(R.id.item_detail_container, 3);
        sViewsWithIds.put(R.id.resumeLinear, 4);
        sViewsWithIds.put(R.id.epResumeTitle, 5);
        sViewsWithIds.put(R.id.timeRemaning, 6);
        sViewsWithIds.put(R.id.movie_premuim, 7);
        sViewsWithIds.put(R.id.text_movie_title, 8);
        sViewsWithIds.put(R.id.view_movie_views, 9);
        sViewsWithIds.put(R.id.actor_type, 10);
        sViewsWithIds.put(R.id.birthday, 11);
        sViewsWithIds.put(R.id.text_overview_label, 12);
        sViewsWithIds.put(R.id.twitter, 13);
        sViewsWithIds.put(R.id.facebook, 14);
        sViewsWithIds.put(R.id.instagram, 15);
        sViewsWithIds.put(R.id.filmographieTotal, 16);
        sViewsWithIds.put(R.id.recyclerViewCastMovieDetail, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.ad_view_container, 19);
        sViewsWithIds.put(R.id.banner_container, 20);
        sViewsWithIds.put(R.id.bottom_sheet, 21);
    }
    /**
     * No variable id is recognized, so nothing can be bound through the generic setter.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
