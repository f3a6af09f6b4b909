/*
 * Binds one movie grid card. It finds ten views in one pass and hides or shows the poster and
 * backdrop images from a hideImages flag on a HomeViewModel2. Setting a view model, a change to
 * that model or a change to its hideImages field sets a dirty bit and requests a rebind.
 * executeBindings then applies one visibility to both images. Bit 1 marks hideImages, bit 2 the
 * view model and bit 4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.util2.HomeViewModel2;
import com.elsator.util.GridItemImageView;

public final class MovieGridItemBinding extends ItemMovieBinding {
    /**
     * Slots 3 to 9 are found by id; slots 0 to 2 are the root layout and the two image views.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final GridItemImageView posterImage;
    public final GridItemImageView backdropImage;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.elsator.R.id.rootLayout, 3);
        viewIdMap.put(com.elsator.R.id.itemMovieImage, 4);
        viewIdMap.put(com.elsator.R.id.substitle, 5);
        viewIdMap.put(com.elsator.R.id.movie_premuim, 6);
        viewIdMap.put(com.elsator.R.id.hasNewEpisodes, 7);
        viewIdMap.put(com.elsator.R.id.movietitle, 8);
        viewIdMap.put(com.elsator.R.id.mrelease, 9);
    }

    public MovieGridItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // There are no included layouts, so the include table is null; 10 is the slot count.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIdMap.
    private MovieGridItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The cast order follows the base constructor's parameters, not the slot order, so a
        // layout change requires keeping both in step.
        super(dataBindingComponent, view, (LinearLayout) bindings[7], (GridItemImageView) bindings[4],
                (LinearLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9],
                (CardView) bindings[3], (TextView) bindings[5]);
        // invalidateAll at the end of the constructor replaces this with 4.
        this.dirtyFlags = -1L;
        this.mainLayout.setTag(null);
        GridItemImageView gridItemImageView = (GridItemImageView) bindings[1];
        this.posterImage = gridItemImageView;
        gridItemImageView.setTag(null);
        GridItemImageView gridItemImageView2 = (GridItemImageView) bindings[2];
        this.backdropImage = gridItemImageView2;
        gridItemImageView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int visibility = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel2 homeViewModel2 = this.viewModel;
        // 7 masks bits 1, 2 and 4, so any input change re-reads hideImages.
        long viewModelFlags = 7 & dirty;
        if (viewModelFlags != 0) {
            // A null view model gives a null field, which safeUnbox turns into false, so both
            // images stay visible (0).
            ObservableField<Boolean> hideImagesField = homeViewModel2 != null ? homeViewModel2.hideImages : null;
            // Slot 0 follows whichever field is current and drops the old one when the model
            // changes.
            updateRegistration(0, hideImagesField);
            boolean hideImages = safeUnbox(hideImagesField != null ? hideImagesField.get() : null);
            if (viewModelFlags != 0) {
                dirty |= hideImages ? 16L : 8L;
            }
            // For example, hideImages true gives 8 (View.GONE), while false keeps 0
            // (View.VISIBLE).
            if (hideImages) {
                visibility = 8;
            }
        }
        if ((dirty & 7) != 0) {
            this.posterImage.setVisibility(visibility);
            this.backdropImage.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the hideImages field and slot 1 the view model. Only field id 0 marks a change;
     * other ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                HomeViewModel2 homeViewModel2 = (HomeViewModel2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
            return false;
        }
        ObservableField<?> hideImagesField = (ObservableField<?>) object;
        return onChangeViewModelHideImages(fieldId);
    }

    /**
     * Registering the model as slot 1 means its own change notifications later set bit 2 through
     * onFieldChange. Property id 3 is announced to listeners.
     */
    @Override
    public final void setViewModel(HomeViewModel2 homeViewModel2) {
        updateRegistration(1, homeViewModel2);
        this.viewModel = homeViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final boolean onChangeViewModelHideImages(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /** The card adapters bind the item's view model under this name. */
    @Override
    public final void bindItem(HomeViewModel2 itemViewModel) {
        setViewModel(itemViewModel);
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
