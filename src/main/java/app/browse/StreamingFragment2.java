package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.elsator.ui.viewmodels.GenresViewModel;

import app.ui.callbacks.ListAdapterObserver;

import app.model.credits.CastMember;

import app.ui.actions.GenresPageFactory;

/**
 * Genre spinner listener for GenresAnimatedFragment, querying movies.
 */
public final class StreamingFragment2 implements AdapterView.OnItemSelectedListener {
    public final GenresAnimatedFragment fragment;
    private LiveData pageData;
    /** The screen (= fragment), under the name the paged-list observers select on. */
    public final GenresAnimatedFragment owner;

    public StreamingFragment2(GenresAnimatedFragment genresAnimatedFragment) {
        this.fragment = genresAnimatedFragment;
        this.owner = genresAnimatedFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        GenresAnimatedFragment genresAnimatedFragment = this.fragment;
        // 8 is View.GONE and 0 is View.VISIBLE: the empty state hides as soon as a genre is
        // picked.
        genresAnimatedFragment.binding.emptyView.setVisibility(8);
        genresAnimatedFragment.binding.recyclerView.setVisibility(0);
        CastMember castMember = (CastMember) adapterView.getItemAtPosition(position);
        int genreId = castMember.getId();
        String name = castMember.getName();
        genresAnimatedFragment.binding.selectedTitle.setText(name);
        // The previous selection's observer is removed before the id changes, so its
        // transformation does not run the query again.
        if (this.pageData != null) {
            this.pageData.removeObservers(genresAnimatedFragment.getViewLifecycleOwner());
        }
        // The id is stored as a String since the query reads the string value of selectedGenreId.
        genresAnimatedFragment.viewModel.selectedGenreId.setValue(String.valueOf(genreId));
        GenresViewModel genresViewModel = genresAnimatedFragment.viewModel;
        // Every selection attaches one more observer, so earlier selections stay observed until
        // the next selection removes them (above).
        this.pageData = Transformations.switchMap(genresViewModel.selectedGenreId, (kotlin.jvm.functions.Function1) new GenresPageFactory(genresViewModel, "movie"));
        this.pageData.observe(genresAnimatedFragment.getViewLifecycleOwner(), new ListAdapterObserver(this, 1));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
