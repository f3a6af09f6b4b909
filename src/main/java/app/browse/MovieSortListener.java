/*
 * Handles the sort spinner of a GenresAnimatedFragment. For positions 0 to 4 it shows the label
 * from sortOptions, removes every observer the fragment's view owns on the five movie sort lists,
 * and observes the one matching list with its own observer class. The spinner position is the
 * shared index into sortOptions and the moviesBy lists, so both must keep the same order.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import com.elsator.ui.downloadmanager.ui.settings.SettingsChangeObserver;

import genrelists.ListUpdateObserver;
import genrelists.MovieListObserver;

import sortlists.ResultListObserver;
import sortlists.SortChangeObserver;

public final class MovieSortListener implements AdapterView.OnItemSelectedListener {
    public final GenresAnimatedFragment fragment;

    public MovieSortListener(GenresAnimatedFragment genresAnimatedFragment) {
        this.fragment = genresAnimatedFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresAnimatedFragment genresAnimatedFragment = this.fragment;
        switch (position) {
            case 0:
                // sortOptions must hold at least five labels; position 0 shows the first.
                String firstSort = (String) genresAnimatedFragment.sortOptions.get(0);
                genresAnimatedFragment.binding.selectedSort.setText(firstSort);
                removeSortObservers(genresAnimatedFragment);
                // The second constructor argument goes to the observer unchanged, and each case
                // uses its own observer class and value.
                genresAnimatedFragment.viewModel.moviesByFirstSort.observe(genresAnimatedFragment.getViewLifecycleOwner(), new MovieListObserver(this, 3));
                return;
            case 1:
                String secondSort = (String) genresAnimatedFragment.sortOptions.get(1);
                genresAnimatedFragment.binding.selectedSort.setText(secondSort);
                // Observers of earlier sorts are removed before each selection adds its own, so only
                // the selected sort pushes updates.
                removeSortObservers(genresAnimatedFragment);
                genresAnimatedFragment.viewModel.moviesBySecondSort.observe(genresAnimatedFragment.getViewLifecycleOwner(), new SortChangeObserver(this, 1));
                return;
            case 2:
                String thirdSort = (String) genresAnimatedFragment.sortOptions.get(2);
                genresAnimatedFragment.binding.selectedSort.setText(thirdSort);
                removeSortObservers(genresAnimatedFragment);
                genresAnimatedFragment.viewModel.moviesByThirdSort.observe(genresAnimatedFragment.getViewLifecycleOwner(), new SettingsChangeObserver(this, 2));
                return;
            case 3:
                String fourthSort = (String) genresAnimatedFragment.sortOptions.get(3);
                genresAnimatedFragment.binding.selectedSort.setText(fourthSort);
                removeSortObservers(genresAnimatedFragment);
                genresAnimatedFragment.viewModel.moviesByFourthSort.observe(genresAnimatedFragment.getViewLifecycleOwner(), new ResultListObserver(this, 3));
                return;
            case 4:
                String fifthSort = (String) genresAnimatedFragment.sortOptions.get(4);
                genresAnimatedFragment.binding.selectedSort.setText(fifthSort);
                removeSortObservers(genresAnimatedFragment);
                genresAnimatedFragment.viewModel.moviesByFifthSort.observe(genresAnimatedFragment.getViewLifecycleOwner(), new ListUpdateObserver(this, 2));
                return;
            // Any other position changes neither the label nor the observed list.
            default:
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Static because it acts only on the target passed in. removeObservers drops every observer
     * tied to the view's lifecycle owner on each list.
     */
    private static void removeSortObservers(GenresAnimatedFragment target) {
        target.viewModel.moviesByFirstSort.removeObservers(target.getViewLifecycleOwner());
        target.viewModel.moviesBySecondSort.removeObservers(target.getViewLifecycleOwner());
        target.viewModel.moviesByThirdSort.removeObservers(target.getViewLifecycleOwner());
        target.viewModel.moviesByFourthSort.removeObservers(target.getViewLifecycleOwner());
        target.viewModel.moviesByFifthSort.removeObservers(target.getViewLifecycleOwner());
    }
}
