/*
 * Binds a row layout whose views are stored by the DownloadItemBinding base. It has no variables
 * and no observables, so its work is limited to one dirty bit, which invalidateAll() sets and
 * executeBindings() clears. Between those two calls, hasPendingBindings() returns true, and the
 * library's executePendingBindings() uses that answer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EpisodeItemBindingImpl3 extends DownloadItemBinding  {

    /**
     * Maps the row's eight view ids, from cardView to epoverview, to slots 1 through 8. Slot 0 has
     * no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.cardView, 1);
        sViewsWithIds.put(com.elsator.R.id.epcover, 2);
        sViewsWithIds.put(com.elsator.R.id.resume_progress_bar, 3);
        sViewsWithIds.put(com.elsator.R.id.downloadEpisode, 4);
        sViewsWithIds.put(com.elsator.R.id.miniPlay, 5);
        sViewsWithIds.put(com.elsator.R.id.eptitle, 6);
        sViewsWithIds.put(com.elsator.R.id.timeRemaning, 7);
        sViewsWithIds.put(com.elsator.R.id.epoverview, 8);
    }
    public long mDirtyFlags;

    /**
     * Arguments go to the base in exactly this order. Swapping two views of the same type, such as
     * the two ImageButtons or any of the TextViews, would still compile but would bind the wrong
     * views.
     */
    public EpisodeItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout rootLayout, ImageButton firstButton,
            ConstraintLayout contentLayout, ImageView coverImage, TextView firstText, TextView secondText,
            ImageButton secondButton, ProgressBar progressBar, TextView thirdText) {
        super(bindingComponent, root, rootLayout, firstButton, contentLayout, coverImage, firstText, secondText,
                secondButton, progressBar, thirdText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 only; hasPendingBindings() reports true until executeBindings() runs.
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
        // No observable is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
