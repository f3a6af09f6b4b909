/*
 * Forwards paged lists from a LiveData to a fragment adapter, with kind choosing the listener
 * type: 0 expects an AnimeGenreSelectListener and any other value a ModelObserver.
 */
package app.browse;

import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

public final class ResultObserver implements Observer {
    public final int kind;
    public final AdapterView.OnItemSelectedListener listener;

    public ResultObserver(AdapterView.OnItemSelectedListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                AnimeGenreSelectListener animeGenreSelectListener = (AnimeGenreSelectListener) this.listener;
                PagedList results = (PagedList) o;
                // Kind 0 ignores a null value, leaving the current list shown.
                if (results != null) {
                    animeGenreSelectListener.fragment.adapter.submitList(results);
                    return;
                }
                animeGenreSelectListener.getClass();
                return;
            default:
                // A listener of the wrong type for its kind fails here with a ClassCastException.
                ModelObserver modelObserver = (ModelObserver) this.listener;
                PagedList sortedResults = (PagedList) o;
                // Here null is passed on, and PagedListAdapter clears its list when it is given
                // null.
                modelObserver.fragment.adapter.submitList(sortedResults);
                return;
        }
    }
}
