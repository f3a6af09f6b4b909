/*
 * RecyclerView adapter that shows each MediaPreview as a movie card with its title and poster. The
 * owner assigns items and context directly, and an unset item list counts as zero rows. Each
 * card's two tap targets get listeners built from the row's view holder. Because the holder is an
 * inner class, it reaches back to this adapter and its context.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.catalog.ItemManager;
import app.databinding.MovieCardBinding;
import settings.AppSettings2;
import app.util2.AppUtils;
import media.MediaPreview;

public final class StreamingHomeAdapter extends RecyclerView.Adapter {

    public List<MediaPreview> items;

    public final ItemManager repository;

    public final AppSettings2 navigator;

    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public FragmentActivity context;
    public StreamingHomeAdapter(ItemManager repo, AppSettings2 flow){

        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.repository=repo;
        this.navigator=flow;
    }
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        StreamingHomeAdapter m = this;
        // context must be set before any row binds, because the poster loads through it.
        MediaPreview p = m.items.get(position);
        MovieCardBinding b = vh.binding;

        b.titleText.setText(p.getTitle());

        // Both listeners take kind 0 with the holder and preview: the left image gets a
        // GoProClickListener, and the content area gets an ItemDetailClickListener.
        b.leftImage.setOnClickListener(new GoProClickListener(0, vh, p));

        b.layoutContent.setOnClickListener(new ItemDetailClickListener(0, vh, p));

        AppUtils.loadImage(m.context, b.rightImage, p.getPosterPath());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        MovieCardBinding binding = MovieCardBinding.inflate(
                inflater,
                parent,
                false
        );
    return new StreamingHomeAdapter.ItemViewHolder(binding);
    }



    /**
     * The class is non-static, so each holder keeps a reference to the adapter that created it.
     */
    public  final class ItemViewHolder extends RecyclerView.ViewHolder {


        public final MovieCardBinding binding;

        public ItemViewHolder(MovieCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        StreamingHomeAdapter getAdapter() {
            return StreamingHomeAdapter.this;
        }

        /** The adapter of this row, under the name its dialog listeners read. */
        public final StreamingHomeAdapter streamingHomeAdapter = StreamingHomeAdapter.this;

    }
}
