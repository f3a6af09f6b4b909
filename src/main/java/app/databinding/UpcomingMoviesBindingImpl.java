/*
 * Concrete carousel binding for an upcoming-titles screen. Its constructor hands seven views up to
 * CarouselBinding, and viewIds numbers thirteen ids, six of them guidelines, from 1 to 13. It
 * accepts no variables, ignores field changes and writes nothing to its views; hasPendingBindings
 * checks only a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import androidx.databinding.DataBindingComponent;
import me.relex.circleindicator.CircleIndicator2;

public final class UpcomingMoviesBindingImpl extends CarouselBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_bar_layout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.logo_image_top, 3);
        viewIds.put(R.id.recycler_view_upcoming, 4);
        viewIds.put(R.id.indicator, 5);
        viewIds.put(R.id.progress_bar, 6);
        viewIds.put(R.id.noResults, 7);
        viewIds.put(R.id.tubi_tv_controller_guideline_top, 8);
        viewIds.put(R.id.tubi_tv_controller_guideline_left, 9);
        viewIds.put(R.id.tubi_tv_controller_guideline_right, 10);
        viewIds.put(R.id.tubi_tv_controller_guideline_bottom, 11);
        viewIds.put(R.id.tubi_tv_controller_guideline_seek_left, 12);
        viewIds.put(R.id.tubi_tv_controller_guideline_seek_right, 13);
    }

    public UpcomingMoviesBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            CircleIndicator2 indicator, ImageView logoImage, LinearLayout noResultsLayout,
            ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        // Arguments go up in the order they arrive; nothing is looked up by id here, so the caller
        // supplies each view.
        super(bindingComponent, root, rootLayout, indicator, logoImage, noResultsLayout, progressBar,
            recyclerView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Always 1 whatever the previous value, so repeated calls leave one pending flag
                // rather than a count.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while a rebind is still owed after invalidateAll() and before executeBindings().
     */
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
        // Returning false tells the base class nothing changed, so an observed field never
        // triggers a rebind here.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
