package app.browse;

import androidx.lifecycle.Observer;

import java.util.AbstractCollection;
import java.util.Objects;

import androidx.paging.PagedList;

/**
 * Shows the series results and toggles a no-results message naming the selected genre.
 */
public final class NoResultsObserver implements Observer {
    public final SerieGenreSelectListener listener;
    public final String genreName;

    public NoResultsObserver(SerieGenreSelectListener serieGenreSelectListener, String str) {
        this.listener = serieGenreSelectListener;
        this.genreName = str;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedList results = (PagedList) obj;
        GenresFilterFragment genresFilterFragment = this.listener.fragment;
        // A null result changes nothing, leaving the earlier list and message in place.
        if (results != null) {
            genresFilterFragment.adapter.submitList(results);
            // Paging's empty placeholder before the genre's first page decides nothing.
            if (results instanceof androidx.paging.InitialPagedList) {
                return;
            }
            // Checks the handed list to decide emptiness: the adapter still holds the earlier list while it diffs this one in.
            AbstractCollection collection = results;
            // Throws if the list is null.
            Objects.requireNonNull(collection);
            if (collection.isEmpty()) {
                genresFilterFragment.binding.noResultsLayout.setVisibility(0);
                // The text is built here, not from a string resource, so it is not translated.
                genresFilterFragment.binding.noResultsText.setText("No Results found for " + this.genreName);
                return;
            }
            genresFilterFragment.binding.noResultsLayout.setVisibility(8);
        }
    }
}
