/*
 * The concrete card binding built by MovieCardBinding.inflate, passing its four views up
 * unchanged. It keeps a dirty flag that invalidateAll sets to 1, executeBindings clears without
 * touching any view, and hasPendingBindings reports as nonzero or zero. It accepts no variables
 * and reacts to no field changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

import androidx.databinding.DataBindingComponent;

public final class MovieCardBindingImpl extends MovieCardBinding  {

    /**
     * Maps the four card ids to slots 1 through 4, in the same order as the constructor's view
     * arguments: first image, second image, title, content layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.imageViewShowCard, 1);
        viewIds.put(R.id.movie_premuim, 2);
        viewIds.put(R.id.movietitle, 3);
        viewIds.put(R.id.deleteFromHistory, 4);
    }

    public MovieCardBindingImpl(DataBindingComponent bindingComponent, View root, GridItemImageView leftImage,
            GridItemImageView rightImage, TextView titleText, LinearLayout layoutContent) {
        super(bindingComponent, root, leftImage, rightImage, titleText, layoutContent);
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
