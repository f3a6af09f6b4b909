/*
 * Concrete binding for the next-episode notification layout. The constructor forwards sixteen
 * views unchanged, in its own parameter order, to LayoutEpisodeNotifcationBinding. The rest of the
 * class only tracks a dirty flag, because no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class NextEpisodeBinding extends LayoutEpisodeNotifcationBinding {

    /**
     * Maps fifteen view ids of the notification layout to slots 1 to 15.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Begins at 0 and the constructor does not invalidate, so hasPendingBindings stays false until
     * a caller invokes invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_cover_media, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.left_info, 3);
        sViewsWithIds.put(R.id.text_view_video_next_name, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.view_movie_rating, 6);
        sViewsWithIds.put(R.id.textViewVideoRelease, 7);
        sViewsWithIds.put(R.id.text_view_video_next_release_date, 8);
        sViewsWithIds.put(R.id.text_overview_label, 9);
        sViewsWithIds.put(R.id.close_media_ended, 10);
        sViewsWithIds.put(R.id.nextPlayLayout, 11);
        sViewsWithIds.put(R.id.text_view_video_time_remaining, 12);
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.image_view_movie_next, 14);
        sViewsWithIds.put(R.id.miniPlay, 15);
    }

    public NextEpisodeBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            FrameLayout closeMedia,
            ImageView btNext,
            FrameLayout mute,
            ImageView unmuteMedia,
            LinearLayout btPlayPause,
            ImageView ivPlayPause,
            ImageView previousMedia,
            FrameLayout nextMedia,
            ProgressBar progressBarMediaEnded,
            RatingBar total,
            TextView titleMediaEnded,
            TextView viewMovieGenre,
            TextView textOverview,
            TextView episodeNumber,
            TextView viewMovie,
            TextView movieRating
    ) {
        // The arguments pass through without casts or null checks, so the caller must supply views
        // of the declared types in this exact order. Same-typed neighbours such as titleMediaEnded
        // and viewMovieGenre would still compile if swapped, but would end up under each other's
        // names.
        super(bindingComponent, rootView, closeMedia, btNext, mute, unmuteMedia, btPlayPause, ivPlayPause, previousMedia, nextMedia, progressBarMediaEnded, total, titleMediaEnded, viewMovieGenre, textOverview, episodeNumber, viewMovie, movieRating);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released; the pass it schedules ends in
        // executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    /**
     * Every variable id is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
