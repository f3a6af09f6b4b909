/*
 * Binds a grid item whose two tagged images, mboundView1 and mboundView2, are set to GONE while
 * the isLoading ObservableField of the HomeViewModel2 holds true and shown otherwise. The public
 * constructor fills ten slots through mapBindings and passes the id-mapped views to the
 * superclass. Besides the field, it registers the view model too: local id 1 is the model, id 0
 * its isLoading field. Bits 0x1 (field), 0x2 (model) and 0x4 (invalidateAll) each make
 * executeBindings re-register the field and set both visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elsator.util.GridItemImageView;
import app.util2.HomeViewModel2;

public final class ItemLastestEpisodesBindingImpl extends RatingItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final GridItemImageView mboundView1;
    public final GridItemImageView mboundView2;

    static {
        sViewsWithIds.put(com.elsator.R.id.cardView, 3);
        sViewsWithIds.put(com.elsator.R.id.cardViewlayout, 4);
        sViewsWithIds.put(com.elsator.R.id.itemMovieImage, 5);
        sViewsWithIds.put(com.elsator.R.id.info_serie, 6);
        sViewsWithIds.put(com.elsator.R.id.movietitle, 7);
        sViewsWithIds.put(com.elsator.R.id.rating_bar, 8);
        sViewsWithIds.put(com.elsator.R.id.view_movie_rating, 9);
    }

    public ItemLastestEpisodesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 2 come from binding tags, 3 to 9 from the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemLastestEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order; slot 3 (cardView) is passed as a
        // FrameLayout.
        super(bindingComponent, root, (FrameLayout) bindings[3], (GridItemImageView) bindings[6], (GridItemImageView) bindings[5],
                (TextView) bindings[7], (RatingBar) bindings[8], (ConstraintLayout) bindings[0],
                (TextView) bindings[9]);
        mboundView1 = (GridItemImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (GridItemImageView) bindings[2];
        mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeViewModel2 ratingViewModel = this.ratingViewModel;
        long changedFlags = dirtyFlags & 7L;
        int visibility = 0;
        if (changedFlags != 0L) {
            Boolean noValue = null;
            ObservableField isLoading;
            if (ratingViewModel != null) {
                isLoading = ratingViewModel.isLoading;
            } else {
                isLoading = null;
            }
            updateRegistration(0, isLoading);
            // A null view model or unset value unboxes to false, so both images stay VISIBLE; true
            // gives 8 (GONE).
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.get() : noValue);
            if (changedFlags != 0L) {
                // Only the local copy gets this bit, and the mask 7 below ignores it.
                dirtyFlags |= loading ? 16L : 8L;
            }
            // both images are hidden while loading
            if (loading) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            mboundView1.setVisibility(visibility);
            mboundView2.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Field id 0 is the whole-object notification; only it sets a bit (0x1 for isLoading, 0x2
        // for the model) and returns true.
        switch (localFieldId) {
            case 0:
                final ObservableField isLoading = (ObservableField) object;
                return onChangeRatingViewModelIsLoading(fieldId);
            case 1:
                final HomeViewModel2 ratingViewModel = (HomeViewModel2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void updateRatingViewModel(final HomeViewModel2 ViewModel) {
        // Registering first means a later notification from the model with field id 0 reaches
        // onFieldChange under local id 1 and sets 0x2; registering a new model drops the old one's
        // subscription.
        updateRegistration(1, ViewModel);
        this.ratingViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final boolean onChangeRatingViewModelIsLoading(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returns false for every id: the model goes in only through updateRatingViewModel.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
