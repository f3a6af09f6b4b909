/*
 * Reacts to the sort spinner on a GenresFragment. For the first five positions it detaches every
 * observer the fragment's view owns on the five anime sort lists, shows the chosen sort label and
 * observes only the matching list. The spinner position indexes both the fragment's sortOptions
 * and the sort LiveData, so the two must stay in the same order.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import app.ui.home.StatusObserver;
import app.ui.home.ExpiryObserver;
import animelists.AnimeListObserver;

import animeresults.PagedResultsObserver;

import serieslists.SortedListObserver;

public final class BrowseSpinnerListener extends BrowseGenresHolder implements AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;

    public BrowseSpinnerListener(GenresFragment genresFragment) {
        super(genresFragment);
        this.fragment = genresFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresFragment genresFragment = this.fragment;
        // Only positions 0 to 4 clear old observers. Any other position falls through to default
        // and leaves the current sort observed.
        if (position >= 0 && position <= 4) {
            removeSortObservers(genresFragment);
        }
        switch (position) {
            case 0:
                // sortOptions needs at least five entries, and the label at the spinner's index is
                // shown; for example, position 2 shows sortOptions.get(2).
                String firstSort = (String) genresFragment.sortOptions.get(0);
                genresFragment.binding.selectedSort.setText(firstSort);
                // Observers from an earlier selection are removed first, so only the chosen sort
                // updates the list.
                genresFragment.viewModel.animeByFirstSort.observe(genresFragment.getViewLifecycleOwner(), new AnimeListObserver(this, 1));
                return;
            case 1:
                String secondSort = (String) genresFragment.sortOptions.get(1);
                genresFragment.binding.selectedSort.setText(secondSort);
                genresFragment.viewModel.animeBySecondSort.observe(genresFragment.getViewLifecycleOwner(), new PagedResultsObserver(this, 2));
                return;
            case 2:
                String thirdSort = (String) genresFragment.sortOptions.get(2);
                genresFragment.binding.selectedSort.setText(thirdSort);
                genresFragment.viewModel.animeByThirdSort.observe(genresFragment.getViewLifecycleOwner(), new StatusObserver(this, 1));
                return;
            case 3:
                String fourthSort = (String) genresFragment.sortOptions.get(3);
                genresFragment.binding.selectedSort.setText(fourthSort);
                genresFragment.viewModel.animeByFourthSort.observe(genresFragment.getViewLifecycleOwner(), new ExpiryObserver(this, 1));
                return;
            case 4:
                String fifthSort = (String) genresFragment.sortOptions.get(4);
                genresFragment.binding.selectedSort.setText(fifthSort);
                genresFragment.viewModel.animeByFifthSort.observe(genresFragment.getViewLifecycleOwner(), new SortedListObserver(this, 2));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * removeObservers(owner) drops every observer that owner registered on each list, not only the
     * ones this listener added.
     */
    private static void removeSortObservers(GenresFragment genresFragment) {
        genresFragment.viewModel.animeByFirstSort.removeObservers(genresFragment.getViewLifecycleOwner());
        genresFragment.viewModel.animeBySecondSort.removeObservers(genresFragment.getViewLifecycleOwner());
        genresFragment.viewModel.animeByThirdSort.removeObservers(genresFragment.getViewLifecycleOwner());
        genresFragment.viewModel.animeByFourthSort.removeObservers(genresFragment.getViewLifecycleOwner());
        genresFragment.viewModel.animeByFifthSort.removeObservers(genresFragment.getViewLifecycleOwner());
    }
}
