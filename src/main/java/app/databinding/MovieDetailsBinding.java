/*
 * Binds a movie details layout that has no variables or observables, so binding only finds views
 * and clears the dirty state. The public constructor maps 11 views, and the private one hands the
 * typed views to the superclass. invalidateAll, called at the end of construction, sets bit 1 and
 * requests a pass, whose executeBindings resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.tubitv.ui.TubiLoadingView;

import androidx.databinding.DataBindingComponent;

public final class MovieDetailsBinding extends ToolbarBinding {
    /**
     * Slots 1 to 10 are filled by id; slot 0 is the root frame.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        ID_MAP.put(com.elsator.R.id.app_bar_layout, 1);
        ID_MAP.put(com.elsator.R.id.toolbar, 2);
        ID_MAP.put(com.elsator.R.id.logo_image_top, 3);
        ID_MAP.put(com.elsator.R.id.movie_image, 4);
        ID_MAP.put(com.elsator.R.id.lyt_progress, 5);
        ID_MAP.put(com.elsator.R.id.progress_bar, 6);
        ID_MAP.put(com.elsator.R.id.movietitle, 7);
        ID_MAP.put(com.elsator.R.id.mReleaseDate, 8);
        ID_MAP.put(com.elsator.R.id.mplot, 9);
        ID_MAP.put(com.elsator.R.id.mtv, 10);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every slot, since no observables are registered.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public MovieDetailsBinding(DataBindingComponent dataBindingComponent, View view2) {
        this(dataBindingComponent, view2, mapBindings(dataBindingComponent, view2, 11, null, ID_MAP));
    }

    /**
     * Casts must match each slot's view type and the superclass parameter order; slot 0 is taken
     * as the FrameLayout root.
     */
    private MovieDetailsBinding(DataBindingComponent dataBindingComponent, View view2, Object[] objArr) {
        super(dataBindingComponent, view2, (ImageView) objArr[3], (TextView) objArr[8], (ImageView) objArr[4], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[10], (Toolbar) objArr[2]);
        AppBarLayout appBarLayout = (AppBarLayout) objArr[1];
        LinearLayout progressLayout = (LinearLayout) objArr[5];
        TubiLoadingView progressBar = (TubiLoadingView) objArr[6];
        // Replaced by 1 when invalidateAll runs below.
        this.dirtyFlags = -1;
        this.rootFrame = (FrameLayout) objArr[0];
        this.rootFrame.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
