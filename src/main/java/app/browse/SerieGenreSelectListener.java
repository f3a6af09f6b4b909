/*
 * Handles a genre pick on a GenresFilterFragment spinner. It swaps the empty view for the list,
 * shows the genre name, stores the id in the GenresViewModel and observes a fresh paged "serie"
 * query built from that id. NoResultsObserver gets the genre name so it can say which genre
 * returned nothing.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.elsator.ui.viewmodels.GenresViewModel;

import app.model.credits.CastMember;

import app.ui.actions.GenresPageFactory;

public final class SerieGenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresFilterFragment fragment;
    private LiveData pageData;

    public SerieGenreSelectListener(GenresFilterFragment genresFilterFragment) {
        this.fragment = genresFilterFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresFilterFragment genresFilterFragment = this.fragment;
        genresFilterFragment.binding.emptyView.setVisibility(8);
        genresFilterFragment.binding.recyclerView.setVisibility(0);
        // Spinner items must be CastMember objects; getId() is the genre id, and getName() is the
        // label also used in the no-results text.
        CastMember castMember = (CastMember) adapterView.getItemAtPosition(position);
        int genreId = castMember.getId();
        String name = castMember.getName();
        genresFilterFragment.binding.selectedTitle.setText(name);
        // The previous selection's observer is removed before the id changes, so its
        // transformation does not run the query again for the new genre.
        if (this.pageData != null) {
            this.pageData.removeObservers(genresFilterFragment.getViewLifecycleOwner());
        }
        genresFilterFragment.viewModel.selectedGenreId.setValue(String.valueOf(genreId));
        GenresViewModel genresViewModel = genresFilterFragment.viewModel;
        // A new observer is attached per selection; the previous one was removed above.
        this.pageData = Transformations.switchMap(genresViewModel.selectedGenreId, (kotlin.jvm.functions.Function1) new GenresPageFactory(genresViewModel, "serie"));
        // The name is captured per selection, so picking "Drama" makes an empty result read "No
        // Results found for Drama".
        this.pageData.observe(genresFilterFragment.getViewLifecycleOwner(), new NoResultsObserver(this, name));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
