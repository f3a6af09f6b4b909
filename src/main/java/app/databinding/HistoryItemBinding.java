/*
 * Concrete binding for a history row that hands its views straight to RippleItemBinding and binds
 * no variables. VIEW_IDS maps eleven row ids to slots 1 to 11. The flag methods only record that a
 * rebind is due: invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elsator.R;
import com.elsator.util.GridItemImageView;

public final class HistoryItemBinding extends RippleItemBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.elsator.R.id.rootLayout, 1);
        VIEW_IDS.put(R.id.rootLayout1, 2);
        VIEW_IDS.put(R.id.cardView, 3);
        VIEW_IDS.put(R.id.itemMovieImage, 4);
        VIEW_IDS.put(R.id.resume_progress_bar, 5);
        VIEW_IDS.put(R.id.lineaTime, 6);
        VIEW_IDS.put(R.id.timeRemaning, 7);
        VIEW_IDS.put(R.id.movietitle, 8);
        VIEW_IDS.put(R.id.episode, 9);
        VIEW_IDS.put(R.id.infoHistory, 10);
        VIEW_IDS.put(R.id.deleteFromHistory, 11);
    }

    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll runs; the constructor does
     * not call it.
     */
    public long mDirtyFlags;

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameContainer, GridItemImageView iconImage, ImageButton closeButton, GridItemImageView previewImage, LinearLayout layoutDetails, TextView labelText, ProgressBar progressBar, MaterialRippleLayout rippleLayout, TextView captionText) {
        super(bindingComponent, root, frameContainer, iconImage, closeButton, previewImage, layoutDetails, labelText, progressBar, rippleLayout, captionText);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable id; any value passed is refused.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
