/*
 * Handles the sort spinner of a GenresFilterFragment. Positions 0 to 4 each show their label from
 * sortOptions, detach every observer the fragment's view owns on the five series sort lists, and
 * observe just the matching list. fragment, host and owner all refer to the same fragment, so
 * observers reading any of them reach one screen. The fifth sort is served by ResultObserver,
 * whose non-zero kind submits each list to the fragment's adapter.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import com.elsator.ui.search.SearchResultsObserver;

import genrelists.SeriesListObserver;
import genrelists.StatusObserverX;

import sortlists.PageListObserver;

public final class ModelObserver implements AdapterView.OnItemSelectedListener {
    public final GenresFilterFragment fragment;

    public ModelObserver(GenresFilterFragment genresFilterFragment) {
        this.fragment = genresFilterFragment;
        this.host = genresFilterFragment;
        this.owner = genresFilterFragment;
    }

    /** The screen (= fragment), under the name DelegatingObserver reads. */
    public final GenresFilterFragment host;
    /** The screen (= fragment), under the name the paged-list observers select on. */
    public final GenresFilterFragment owner;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresFilterFragment genresFilterFragment = this.fragment;
        switch (position) {
            case 0:
                // sortOptions must hold at least five labels, in the same order as the five
                // seriesBy lists.
                String firstSort = (String) genresFilterFragment.sortOptions.get(0);
                genresFilterFragment.binding.selectedSort.setText(firstSort);
                // Clearing comes after the label is set but before observing, so the new observer
                // is never removed by this same call.
                clearSortObservers(genresFilterFragment);
                genresFilterFragment.viewModel.seriesByFirstSort.observe(genresFilterFragment.getViewLifecycleOwner(), new SearchResultsObserver(this, 1));
                return;
            case 1:
                String secondSort = (String) genresFilterFragment.sortOptions.get(1);
                genresFilterFragment.binding.selectedSort.setText(secondSort);
                clearSortObservers(genresFilterFragment);
                genresFilterFragment.viewModel.seriesBySecondSort.observe(genresFilterFragment.getViewLifecycleOwner(), new PageListObserver(this, 2));
                return;
            case 2:
                String thirdSort = (String) genresFilterFragment.sortOptions.get(2);
                genresFilterFragment.binding.selectedSort.setText(thirdSort);
                clearSortObservers(genresFilterFragment);
                genresFilterFragment.viewModel.seriesByThirdSort.observe(genresFilterFragment.getViewLifecycleOwner(), new SeriesListObserver(this, 4));
                return;
            case 3:
                String fourthSort = (String) genresFilterFragment.sortOptions.get(3);
                genresFilterFragment.binding.selectedSort.setText(fourthSort);
                clearSortObservers(genresFilterFragment);
                genresFilterFragment.viewModel.seriesByFourthSort.observe(genresFilterFragment.getViewLifecycleOwner(), new StatusObserverX(this, 1));
                return;
            case 4:
                String fifthSort = (String) genresFilterFragment.sortOptions.get(4);
                genresFilterFragment.binding.selectedSort.setText(fifthSort);
                clearSortObservers(genresFilterFragment);
                // ResultObserver with kind 1 submits every emitted list, null included, to
                // fragment.adapter.
                genresFilterFragment.viewModel.seriesByFifthSort.observe(genresFilterFragment.getViewLifecycleOwner(), new ResultObserver(this, 1));
                return;
            // Positions outside 0 to 4 change nothing, so the earlier sort stays observed.
            default:
                return;
        }
    }

    /**
     * removeObservers drops every observer tied to the view's lifecycle owner on each list,
     * including any added outside this class.
     */
    private void clearSortObservers(GenresFilterFragment genresFilterFragment) {
        genresFilterFragment.viewModel.seriesByFirstSort.removeObservers(genresFilterFragment.getViewLifecycleOwner());
        genresFilterFragment.viewModel.seriesBySecondSort.removeObservers(genresFilterFragment.getViewLifecycleOwner());
        genresFilterFragment.viewModel.seriesByThirdSort.removeObservers(genresFilterFragment.getViewLifecycleOwner());
        genresFilterFragment.viewModel.seriesByFourthSort.removeObservers(genresFilterFragment.getViewLifecycleOwner());
        genresFilterFragment.viewModel.seriesByFifthSort.removeObservers(genresFilterFragment.getViewLifecycleOwner());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
