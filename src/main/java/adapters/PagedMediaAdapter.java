package adapters;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the paged title lists whose pages ObserverDispatcher (kind 2) hands to submitList.
 */
public abstract class PagedMediaAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected PagedMediaAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
