package adapters;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import media.MediaTitle;

/**
 * The type of NetworksAdapter.viewModel: the paged title grid of a network's dialog
 * (GridSetupObserver submits the pages and attaches it). Nothing in the tree fills the slot.
 */
public abstract class MediaGridAdapter extends PagedListAdapter<MediaTitle, RecyclerView.ViewHolder> {
    protected MediaGridAdapter(@NonNull DiffUtil.ItemCallback<MediaTitle> diffCallback) {
        super(diffCallback);
    }
}
