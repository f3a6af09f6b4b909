/*
 * Shows two search views only while the search view model's isSearching observable is true. Both
 * views are looked up by id at construction, and the BrowseScreenBinding base holds the toolbar,
 * input, progress, list and scroll views. setViewModel() marks bit 1, a change of isSearching
 * marks bit 0 via onFieldChange(), and invalidateAll() sets bit 2. executeBindings() takes and
 * clears the flags under the lock, registers the observable again as local field 0, and writes
 * VISIBLE or GONE to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.viewmodels.SearchViewModel;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchFragmentBindingImpl extends BrowseScreenBinding  {

    /**
     * Maps seventeen ids to slots 3 to 19; lower slots have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.id.appbar, 3);
        sViewsWithIds.put(com.elsator.R.id.toolbar, 4);
        sViewsWithIds.put(com.elsator.R.id.et_search, 5);
        sViewsWithIds.put(com.elsator.R.id.bt_clear, 6);
        sViewsWithIds.put(com.elsator.R.id.progress_bar, 7);
        sViewsWithIds.put(com.elsator.R.id.scrollView, 8);
        sViewsWithIds.put(com.elsator.R.id.noResults, 9);
        sViewsWithIds.put(com.elsator.R.id.movietitle, 10);
        sViewsWithIds.put(com.elsator.R.id.linear_movies, 11);
        sViewsWithIds.put(com.elsator.R.id.titlesResult, 12);
        sViewsWithIds.put(com.elsator.R.id.search_layout, 13);
        sViewsWithIds.put(com.elsator.R.id.rv_search, 14);
        sViewsWithIds.put(com.elsator.R.id.linear_genres, 15);
        sViewsWithIds.put(com.elsator.R.id.rv_genres, 16);
        sViewsWithIds.put(com.elsator.R.id.linear_suggested, 17);
        sViewsWithIds.put(com.elsator.R.id.rv_suggested, 18);
        sViewsWithIds.put(com.elsator.R.id.recyclerSuggestion, 19);
    }
    // The two views bound to viewModel.isSearching (slots 1 and 2, no field of the base).
    public final View searchingButton;
    public final View searchingLayout;
    // bit 0: viewModel.isSearching changed, bit 1: viewModel replaced, bit 2: everything invalidated
    public long mDirtyFlags;

    public SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout,
            ImageButton firstButton, ImageButton secondButton, FrameLayout rootLayout, EditText searchText,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            LinearLayout fifthLayout, ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList,
            RecyclerView thirdList, RecyclerView fourthList, NestedScrollView scrollView, TextView titleText,
            Toolbar toolbar) {
        super(bindingComponent, root, appBarLayout, firstButton, secondButton, rootLayout, searchText, firstLayout,
                secondLayout, thirdLayout, fourthLayout, fifthLayout, progressBar, firstList, secondList, thirdList,
                fourthList, scrollView, titleText, toolbar);
        // findViewById returns null when no view under root carries the id. executeBindings()
        // calls setVisibility() on both fields without a null check, so the layout must contain
        // searching_button and searching_layout.
        searchingButton = root.findViewById(com.elsator.R.id.searching_button);
        searchingLayout = root.findViewById(com.elsator.R.id.searching_layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in. Bit 2 alone passes the 0x7 mask,
                // so both bound views are refreshed whichever bits were pending before.
                mDirtyFlags = 0x4L;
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
    public final void setViewModel(SearchViewModel ViewModel) {
        // The new model is stored before bit 1 is raised, so the pass that consumes the bit reads
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Passes 3 to notifyPropertyChanged(), then requestRebind() schedules the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isSearching observable bound by updateRegistration(0, ...).
                return onChangeViewModelIsSearching(((androidx.databinding.ObservableField) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.databinding.ObservableField ViewModelIsSearching, int fieldId) {
        // ObservableField.set() notifies with id 0. Only that id marks bit 0 and returns true, so
        // that ViewDataBinding requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked block keeps any bit raised during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        int viewModelIsSearchingViewVISIBLEViewGONE = View.VISIBLE;

        if (viewModelDirtyFlags != 0) {
                androidx.databinding.ObservableField viewModelIsSearching;
                if (viewModel != null) {
                    // read viewModel.isSearching
                    viewModelIsSearching = viewModel.isSearching;
                } else {
                    viewModelIsSearching = null;
                }
                // Registering again moves the listener to the current model's observable; with no
                // model, the registration is cleared.
                updateRegistration(0, viewModelIsSearching);

                // safeUnbox yields false for a null field or value. Example: setting isSearching
                // to true on the current model fires onFieldChange() and makes dirty 0x1; the mask
                // passes it and both views go VISIBLE, and a later set to false gives GONE.
                boolean isSearching = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.get() : null);
            if(viewModelDirtyFlags != 0) {
                if(isSearching) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (!isSearching) {
                viewModelIsSearchingViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchingButton.setVisibility(viewModelIsSearchingViewVISIBLEViewGONE);
            this.searchingLayout.setVisibility(viewModelIsSearchingViewVISIBLEViewGONE);
        }
    }
    /**
     * The model arrives only through setViewModel(); no variable id is accepted here.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
