/*
 * Lists the labels of one title's media and lets each row follow a shared download-progress
 * LiveData. Each view holder registers its own observer when it is created, tied to the owner's
 * lifecycle, so progress updates reach the rows without passing through onBindViewHolder, which
 * only sets the label. The holder keeps this adapter so its observer can reach item and current.
 */
package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.handlers.ResultCallbackDispatcher;
import bindings.ItemMediaBinding;
import entities.DownloadProgress;
import session.CurrentItemHolder;

/**
 * The media rows of one title (item) with the download progress of the selected media (current):
 * each row observes the progress (handlers.ResultCallbackDispatcher kind 3) and shows it while it
 * belongs to the selected media of this title.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

    public final Object item;
    public final CurrentItemHolder current;
    public final List<String> labels;
    private final LifecycleOwner owner;
    private final LiveData<DownloadProgress> progress;

    public DownloadsAdapter(Object item, List<String> labels, CurrentItemHolder current,
                            LifecycleOwner owner, LiveData<DownloadProgress> progress) {
        this.item = item;
        this.labels = labels;
        this.current = current;
        this.owner = owner;
        this.progress = progress;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(this, new ItemMediaBinding(parent.getContext()));
        // Registers one observer per created holder, not per bind. Recycled holders keep theirs,
        // and LiveData removes them only when the owner is destroyed.
        progress.observe(owner, new ResultCallbackDispatcher(holder, 3));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.title.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null label list counts as empty, so onBindViewHolder is never reached while labels is
        // null.
        return labels == null ? 0 : labels.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final DownloadsAdapter adapter;
        public final ItemMediaBinding binding;

        public ViewHolder(DownloadsAdapter adapter, ItemMediaBinding binding) {
            super(binding.root);
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
