/*
 * Binds a movie grid item whose two image views are shown or hidden by the item's visibilityFlag.
 * setItem, changes of that flag and invalidateAll record bits 2, 1 and 4 in mDirtyFlags.
 * executeBindings takes and clears those bits, re-registers the flag in slot 0 and applies one
 * visibility to both images.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

import app.util2.HomeViewModel2;

public final class MovieGridItemBinding2 extends MovieItemBinding6 {

    /**
     * Names slots 3 to 9 by id. Slots 1 and 2 are the two image views found through their binding
     * tags, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.cardViewlayout, 4);
        sViewsWithIds.put(R.id.itemMovieImage, 5);
        sViewsWithIds.put(R.id.info_serie, 6);
        sViewsWithIds.put(R.id.movietitle, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.view_movie_rating, 9);
    }

    public final GridItemImageView posterImage2;

    public final GridItemImageView thumbImage;

    public long mDirtyFlags;

    {
        // Starts with every bit set, so hasPendingBindings() reports pending work from the moment the object
        // exists. The invalidateAll() call in the constructor then narrows this to 4.
        mDirtyFlags = 0xffffffffffffffffL;
    }

    public MovieGridItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 through 9; the null argument means no includes are mapped.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MovieGridItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass parameters by position: 3 is the frame, 6 and 5 are image
        // views, 7 and 9 are texts, 8 is the rating bar and 0 is the root layout.
        super(bindingComponent, root, (FrameLayout) bindings[3], (GridItemImageView) bindings[6],
                (GridItemImageView) bindings[5], (TextView) bindings[7], (RatingBar) bindings[8],
                (ConstraintLayout) bindings[0], (TextView) bindings[9]);
        CardView cardView = (CardView) bindings[4];
        posterImage2 = (GridItemImageView) bindings[1];
        // mapBindings located slots 1 and 2 through their binding tags; once the views are held,
        // the tags are cleared.
        posterImage2.setTag(null);
        thumbImage = (GridItemImageView) bindings[2];
        thumbImage.setTag(null);
        rootLayout.setTag(null);
        // setRootTag(root) runs before invalidateAll() so that every final field is assigned before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long visibility;
        synchronized (this) {
            visibility = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomeViewModel2 currentItem = item;

        int visibility0 = 0;
        if ((visibility & 7) != 0) {

            // When item is null, the flag is null too and updateRegistration(0, null) is still called for slot 0.
            androidx.databinding.ObservableField visibility1 = currentItem != null ? currentItem.visibilityFlag : null;
            // Registering on every pass moves slot 0 to the current flag, so a later change of
            // that flag reaches onFieldChange with local field 0.
            updateRegistration(0, visibility1);
            boolean data0 = androidx.databinding.ViewDataBinding.safeUnbox(visibility1 != null
                    ? (Boolean) visibility1.get() : null);
            if ((visibility & 7) != 0) {
                visibility = data0 ? visibility | 16 : visibility | 8;
            }
            // Example: a true flag gives 8 (GONE) for both images. A false flag, a null flag or a
            // null item gives 0 (VISIBLE), because safeUnbox turns null into false.
            visibility0 = data0 ? 8 : 0;
        }
        // Both images always receive the same value, so one cannot be shown while the other is
        // hidden.
        if ((visibility & 7) != 0) {
            posterImage2.setVisibility(visibility0);
            thumbImage.setVisibility(visibility0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableField visibilityFlag = (androidx.databinding.ObservableField) object;
                return onChangeVisibility(fieldId);
            case 1:
                HomeViewModel2 item = (HomeViewModel2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setItem(HomeViewModel2 item) {
        // updateRegistration(1, item) runs before the field is stored; 0x2 then forces the visibility expression to
        // be evaluated again.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        // Notifies listeners of this binding's property id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final boolean onChangeVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * No variable is accepted through the generic setter; the item is set only through setItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
