/*
 * Shows genre tiles in a RecyclerView, each with a poster loaded by Glide and its name split one
 * word per line. A tap on a tile opens the genre movie dialog through ClickActionListener action
 * 0. That dialog reads shared state from this adapter: its FragmentActivity, the selectedGenre
 * LiveData and the paging adapter held as listener.
 */
package ui.genre;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;
import app.databinding.RowCollectionBinding;
import app.home.ItemsPresenter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import androidx.paging.PagedList;

import genres.Genre;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public final class GenresAdapter extends RecyclerView.Adapter {
    public final ItemManager callbacks;
    public final MutableLiveData<String> selectedGenre = new MutableLiveData<>();
    /** The selected genre id (= selectedGenre), as the download list's genre dialog sets and follows it. */
    public final MutableLiveData<String> genreId = selectedGenre;
    /**
     * Has to be set before any row binds, because Glide.with and the genre dialog both use it.
     */
    public FragmentActivity fragment;
    public final ItemsPresenter listener;
    /** The shared content adapter (= listener) under the name the genre dialog's grid observer reads (handlers2 ObserverDispatcher). */
    public final ItemsPresenter contentAdapter;
    /**
     * Set from outside; while it is null the adapter shows no rows.
     */
    public List<Genre> movies;
    public final PagedList.Config options;

    public GenresAdapter(ItemManager itemManager, ItemsPresenter itemsPresenter) {
        // Builds a paging config that loads 12 items at a time, prefetches 12 ahead and shows no
        // placeholders.
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.options = builder.build();
        this.callbacks = itemManager;
        this.listener = itemsPresenter;
        this.contentAdapter = itemsPresenter;
    }

    @Override
    public final int getItemCount() {
        List<Genre> list = this.movies;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GenreViewHolder cast = (GenreViewHolder) viewHolder;
        GenresAdapter genresAdapter = cast.adapter;
        // Reads the genre through the holder's adapter, which is this adapter, at the bound
        // position.
        Genre genre = genresAdapter.movies.get(position);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(genresAdapter.fragment).as(Drawable.class).load(genre
                .getPosterPath()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL))).into(cast.binding.avatar);
        TextView textView = cast.binding.title;
        String name = genre.getName();
        // A null or empty name clears the text, so a recycled row never keeps an old title.
        if (name == null || name.isEmpty()) {
            textView.setText("");
        } else {
            // Put every word of the genre name on its own line
            String[] split = name.split("\\s+");
            StringBuilder sb = new StringBuilder();
            for (String append : split) {
                sb.append(append);
                sb.append("\n");
            }
            textView.setText(sb.toString().trim());
        }
        // The holder, name and Genre are exactly the objects ClickActionListener casts them to for
        // action 0.
        cast.binding.container.setOnClickListener(new ClickActionListener(cast, genre.getName(), genre, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int none = RowCollectionBinding.NONE;
        // Inflates with attachToParent false, because RecyclerView attaches the row view itself.
        return new GenreViewHolder(
                (RowCollectionBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_collection, viewGroup, false, null));
    }

    public final class GenreViewHolder extends RecyclerView.ViewHolder {
        public final RowCollectionBinding binding;
        // Owning adapter, read by the click listener and the grid observer
        public final GenresAdapter adapter = GenresAdapter.this;

        public GenreViewHolder(RowCollectionBinding profileItemBinding) {
            super(profileItemBinding.getRoot());
            this.binding = profileItemBinding;
        }
    }
}
