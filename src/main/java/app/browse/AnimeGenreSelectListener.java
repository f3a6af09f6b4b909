/*
 * Handles a genre pick on a GenresFragment spinner. It swaps the empty view for the list, shows
 * the picked genre's name, stores the genre id in the shared GenresViewModel and observes a paged
 * "anime" query keyed on that id. Only the latest selection's transformed LiveData is kept in
 * pageData. ResultObserver kind 0 routes that query's pages back to this listener's fragment
 * adapter.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.elsator.ui.viewmodels.GenresViewModel;

import app.model.credits.CastMember;

import app.ui.actions.GenresPageFactory;

public final class AnimeGenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;
    /**
     * Null until the first selection. Afterwards it holds the transformation built for the latest
     * pick, kept only so the next pick can detach its observers.
     */
    private LiveData pageData;

    public AnimeGenreSelectListener(GenresFragment genresFragment) {
        this.fragment = genresFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresFragment genresFragment = this.fragment;
        genresFragment.binding.emptyView.setVisibility(8);
        genresFragment.binding.recyclerView.setVisibility(0);
        // The cast needs the spinner's adapter to hold CastMember items; getId() supplies the
        // numeric genre id and getName() the label.
        CastMember castMember = (CastMember) adapterView.getItemAtPosition(position);
        int genreId = castMember.getId();
        String name = castMember.getName();
        genresFragment.binding.selectedTitle.setText(name);
        // The previous selection's observer is removed before the id changes, so its
        // transformation does not run the query again.
        if (this.pageData != null) {
            this.pageData.removeObservers(genresFragment.getViewLifecycleOwner());
        }
        // The id is stored as a string, so genre 16 becomes "16". Setting it before the switchMap
        // is built means the new transformation receives this id as soon as it gains its observer.
        genresFragment.viewModel.selectedGenreId.setValue(String.valueOf(genreId));
        GenresViewModel genresViewModel = genresFragment.viewModel;
        // Each selection adds a new observer to a fresh transformed LiveData; the previous one was
        // removed above.
        this.pageData = Transformations.switchMap(genresViewModel.selectedGenreId, (kotlin.jvm.functions.Function1) new GenresPageFactory(genresViewModel, "anime"));
        this.pageData.observe(genresFragment.getViewLifecycleOwner(), new ResultObserver(this, 0));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
