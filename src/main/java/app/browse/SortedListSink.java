package app.browse;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a sorted title list (a genre browse screen's sort spinner pick) in the screen of the
 * spinner listener that observed it: the list goes to that screen's grid adapter.
 */
public final class SortedListSink {
    private SortedListSink() {
    }

    public static void submit(Object listener, Object value) {
        PagedList list = (PagedList) value;
        if (list == null) {
            return;
        }
        if (listener instanceof MovieSortListener) {
            ((MovieSortListener) listener).fragment.adapter.submitList(list);
        } else if (listener instanceof ModelObserver) {
            ((ModelObserver) listener).fragment.adapter.submitList(list);
        } else if (listener instanceof BrowseSpinnerListener) {
            ((BrowseSpinnerListener) listener).fragment.adapter.submitList(list);
        } else if (listener instanceof MovieGenreSelectListener) {
            // This screen's grid may have no adapter (GenresEmptyFragment): then nothing shows.
            RecyclerView.Adapter adapter = ((MovieGenreSelectListener) listener).fragment.binding.recyclerView.getAdapter();
            if (adapter instanceof PagedListAdapter) {
                ((PagedListAdapter) adapter).submitList(list);
            }
        }
    }
}
