package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

/**
 * Binding for an episode row; fourteen view ids map to slots 1 to 14.
 */
public final class EpisodeItemBinding4 extends ViewGroupBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.PlayerViewIds.main_content_episode, 1);
        sViewsWithIds.put(R.PlayerViewIds.PlayButtonIcon, 2);
        sViewsWithIds.put(R.PlayerViewIds.eptitle, 3);
        sViewsWithIds.put(R.PlayerViewIds.bt_expand, 4);
        sViewsWithIds.put(R.PlayerViewIds.downloadEpisode, 5);
        sViewsWithIds.put(R.PlayerViewIds.lyt_expand, 6);
        sViewsWithIds.put(R.PlayerViewIds.upcoming_relative, 7);
        sViewsWithIds.put(R.PlayerViewIds.epcover, 8);
        sViewsWithIds.put(R.PlayerViewIds.miniPlay, 9);
        sViewsWithIds.put(R.PlayerViewIds.time_remaning, 10);
        sViewsWithIds.put(R.PlayerViewIds.resume_progress_bar, 11);
        sViewsWithIds.put(R.PlayerViewIds.eptitle_sub, 12);
        sViewsWithIds.put(R.PlayerViewIds.eptitle2, 13);
        sViewsWithIds.put(R.PlayerViewIds.epoverview, 14);
    }

    public EpisodeItemBinding4(
            DataBindingComponent bindingComponent,
            View rootView,
            ViewGroup viewGroup
    ) {
        // The view group is passed on to the base class as is.
        super(bindingComponent, rootView, viewGroup);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Synchronized so the check sees the latest writes from other threads.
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
            // Replaces all flags with 0x1, then asks for a rebind outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields, so change events are never consumed.
            default:
                return false;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
