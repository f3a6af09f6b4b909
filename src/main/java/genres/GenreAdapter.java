/*
 * Shows genres as image tiles in a RecyclerView and opens a genre's titles when a tile is clicked.
 * items and fragmentManager are assigned from outside before binding, since onBindViewHolder reads
 * both; a null items list shows zero rows. Each bound tile loads its image with Glide and gets a
 * GenreClickListener in mode 0. That listener reaches this adapter through the holder, sets
 * titleLiveData and passes the adapter to GenreTitleFunction.
 */
package genres;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import genres.Genre;

import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.catalog.ItemManager;

import app.databinding.RippleImageItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.home.ItemsPresenter;

import androidx.paging.PagedList;

public final class GenreAdapter
        extends RecyclerView.Adapter {

    /**
     * Paging config with 12 items per page, an initial load of 12 and a prefetch distance of 12,
     * without placeholders; it is built once per adapter.
     */
    public final PagedList.Config options;

    public List<Genre> items;
    /**
     * Holds the selected genre id as a string; GenreClickListener sets it so the switchMap it
     * feeds loads that genre's titles.
     */
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public final ItemManager config;

    public final ItemsPresenter listener;
    /**
     * Must be non-null before binding: Glide uses it here, and the click dialog uses it as context
     * and as the lifecycle owner.
     */
    public FragmentActivity fragmentManager;

    public GenreAdapter(ItemManager itemManager, ItemsPresenter itemsPresenter) {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.options = builder.build();
        this.config = itemManager;
        this.listener = itemsPresenter;
    }

    @Override
    public final int getItemCount() {
        List<Genre> items = this.items;
        return items != null ? items.size() : 0;
    }

    public final class GenreViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets GenreClickListener reach the adapter's state from a holder.
         */
        public final GenreAdapter adapter = GenreAdapter.this;
        public final RippleImageItemBinding binding;

        public GenreViewHolder(RippleImageItemBinding rowItemCategoryBinding) {
            super(rowItemCategoryBinding.getRoot());
            this.binding = rowItemCategoryBinding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) viewHolder;
        GenreAdapter genAdapt = genreViewHolder.adapter;
        Genre genre = genAdapt.items.get(i);
        // Caches both the source and the transformed images on disk, and center-crops the image
        // into the icon view.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(genAdapt.fragmentManager).as(Drawable.class).load(genre.getImageUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        RippleImageItemBinding binding = genreViewHolder.binding;
        request.into(binding.iconView);
        binding.rippleLayout.setOnClickListener(new GenreClickListener(genreViewHolder, genre, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int defaultState = RippleImageItemBinding.DEFAULT_STATE;
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new GenreViewHolder((RippleImageItemBinding) DataBindingUtil.inflate(from, R.layout.row_item_category, viewGroup, false, null));
    }

}
