/*
 * Binds an episode item layout without binding data: the constructor passes its views to
 * MovieInfoBinding, and the lifecycle overrides only track one dirty-flag word. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it without updating any view, and
 * setVariable and onFieldChange return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;

public final class EpisodeItemBindingImpl extends MovieInfoBinding {

    /**
     * Maps the episode layout's view ids to binding-array slots 1 to 11, built once in the static
     * block.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The flag is 1 after invalidateAll and 0 after executeBindings, and hasPendingBindings tests
     * it against 0.
     */
    public long mDirtyFlags;

    public EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView episodeOverview,
            TextView episodeTitle, ImageView imageBackground, ImageView itemMovieImage, LinearLayout ratingLayout,
            TextView genres, AppCompatRatingBar ratingBar, CardView cardView, TextView subtitle,
            TextView viewMovieRating, TextView viewMovieViews) {
        super(bindingComponent, root, episodeOverview, episodeTitle, imageBackground, itemMovieImage, ratingLayout,
                genres, ratingBar, cardView, subtitle, viewMovieRating, viewMovieViews);
    }

    @Override
    public final void executeBindings() {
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
            this.mDirtyFlags = 1L;
        }

        // This runs after the flag is set, so the binding pass it requests starts from a pending
        // state.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change is reported as unhandled, so a field change never triggers a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBackground, 1);
        sViewsWithIds.put(R.id.itemMovieImage, 2);
        sViewsWithIds.put(R.id.substitle, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.eptitle, 5);
        sViewsWithIds.put(R.id.viewMovieViews, 6);
        sViewsWithIds.put(R.id.mgenres, 7);
        sViewsWithIds.put(R.id.linearrating, 8);
        sViewsWithIds.put(R.id.view_movie_rating, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.epoverview, 11);
    }
    /**
     * Every variable id is rejected.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
