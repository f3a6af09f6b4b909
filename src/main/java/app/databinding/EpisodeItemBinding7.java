/*
 * Binding for an episode card that holds no variables and observes nothing. invalidateAll sets bit
 * 1 and requests a rebind, and executeBindings only clears that bit, so no view is written here.
 * viewIdIndex lists six view ids at slots 1 to 6.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

public final class EpisodeItemBinding7 extends CardLayoutBinding  {


    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.cardView, 1);
        viewIdIndex.put(R.id.epcover, 2);
        viewIdIndex.put(R.id.resume_progress_bar, 3);
        viewIdIndex.put(R.id.downloadEpisode, 4);
        viewIdIndex.put(R.id.eptitle, 5);
        viewIdIndex.put(R.id.epoverview, 6);
    }

    /**
     * The boolean flag and both views go straight to the CardLayoutBinding constructor.
     */
    public EpisodeItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout mboundView0, ConstraintLayout cardView, boolean flag) {
        super(bindingComponent, root, mboundView0, cardView, flag);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is refused with false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; every view keeps its current content.
            mDirtyFlags = 0;
        }
    }
    /**
     * Zero until invalidateAll() runs, so hasPendingBindings() reports nothing pending before that.
     */
    public long mDirtyFlags;
    /**
     * Every variable id is refused, so nothing can be set on this item.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
