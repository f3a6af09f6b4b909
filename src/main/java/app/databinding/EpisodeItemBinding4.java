/*
 * Concrete binding for an episode row whose views reach ViewGroupBindingBase along with a
 * ViewGroup. It binds no variables, so its methods only track whether invalidateAll has asked for
 * a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.elsator.R;

public final class EpisodeItemBinding4 extends ViewGroupBindingBase {

    /**
     * Maps fourteen view ids of the episode row to slots 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0 and the constructor does not invalidate, so a new instance reports no pending
     * bindings. invalidateAll then sets the flag to 1, which makes hasPendingBindings true, and
     * executeBindings clears it back to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_episode, 1);
        sViewsWithIds.put(R.id.PlayButtonIcon, 2);
        sViewsWithIds.put(R.id.eptitle, 3);
        sViewsWithIds.put(R.id.bt_expand, 4);
        sViewsWithIds.put(R.id.downloadEpisode, 5);
        sViewsWithIds.put(R.id.lyt_expand, 6);
        sViewsWithIds.put(R.id.upcoming_relative, 7);
        sViewsWithIds.put(R.id.epcover, 8);
        sViewsWithIds.put(R.id.miniPlay, 9);
        sViewsWithIds.put(R.id.time_remaning, 10);
        sViewsWithIds.put(R.id.resume_progress_bar, 11);
        sViewsWithIds.put(R.id.eptitle_sub, 12);
        sViewsWithIds.put(R.id.eptitle2, 13);
        sViewsWithIds.put(R.id.epoverview, 14);
    }

    public EpisodeItemBinding4(
            DataBindingComponent bindingComponent,
            View rootView,
            ViewGroup viewGroup
    ) {
        super(bindingComponent, rootView, viewGroup);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every change callback returns false whatever id arrives.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Rejects every variable id by returning false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
