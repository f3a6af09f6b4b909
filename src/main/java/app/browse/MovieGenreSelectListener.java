/*
 * Handles a genre pick on a GenresEmptyFragment spinner. It swaps the empty view for the list,
 * shows the genre name, stores the id in the fragment's GenresViewModel and observes a fresh paged
 * "movie" query built from that id. pageData keeps only the latest transformation, so the next
 * pick can detach it.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.elsator.ui.viewmodels.GenresViewModel;

import app.model.credits.CastMember;

import movies.GenreResultsObserver;

import app.ui.actions.GenresPageFactory;

public final class MovieGenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresEmptyFragment fragment;
    private LiveData pageData;

    public MovieGenreSelectListener(GenresEmptyFragment genresEmptyFragment) {
        this.fragment = genresEmptyFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresEmptyFragment genresEmptyFragment = this.fragment;
        genresEmptyFragment.binding.emptyView.setVisibility(8);
        genresEmptyFragment.binding.recyclerView.setVisibility(0);
        // Spinner items must be CastMember objects; getId() gives the genre id and getName() the
        // label.
        CastMember castMember = (CastMember) adapterView.getItemAtPosition(position);
        int genreId = castMember.getId();
        String name = castMember.getName();
        genresEmptyFragment.binding.selectedTitle.setText(name);
        // The previous selection's observer is removed before the id changes, so its
        // transformation does not run the query again.
        if (this.pageData != null) {
            this.pageData.removeObservers(genresEmptyFragment.getViewLifecycleOwner());
        }
        // Setting the id before the switchMap is built means the new transformation reads this id
        // once it gains its observer; genre 28, for example, is passed on as "28".
        genresEmptyFragment.viewModel.selectedGenreId.setValue(String.valueOf(genreId));
        GenresViewModel genresViewModel = genresEmptyFragment.viewModel;
        // A new observer is added per selection; the previous one was removed above.
        this.pageData = Transformations.switchMap(genresViewModel.selectedGenreId, (kotlin.jvm.functions.Function1) new GenresPageFactory(genresViewModel, "movie"));
        this.pageData.observe(genresEmptyFragment.getViewLifecycleOwner(), new GenreResultsObserver(this, 1));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
