/*
 * RecyclerView adapter that shows CastMember cards. Each row gets the member's name, an image
 * loaded by Glide with a discover placeholder, and a GenreClickListener built from the holder and
 * the member. items and context are public and set from outside: getItemCount treats null items as
 * empty, but binding needs context to be set. liveTitle and genreQuery are the same LiveData, and
 * clickHandler and moviesAdapter are the same presenter.
 */
package com.elsator.ui.search;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.catalog.ItemManager;

import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import androidx.paging.PagedList;

import app.databinding.RowDiscoverStyleBinding;

import app.home.ItemsPresenter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.model.credits.CastMember;

public class DiscoverStyleAdapter extends RecyclerView.Adapter {

    public final ItemManager presenter;
    public final ItemsPresenter clickHandler;
    /**
     * A single instance shared with genreQuery, so a value set through either name reaches
     * observers of both.
     */
    public final MutableLiveData<String> liveTitle = new MutableLiveData<>();
    public FragmentActivity context;
    /**
     * Null means zero rows; after replacing the list, the caller has to notify the adapter.
     */
    public List<CastMember> items;
    /** The picked card's id (= liveTitle), which the movies dialog's list is switched on. */
    public final MutableLiveData<String> genreQuery = liveTitle;

    public DiscoverStyleAdapter(ItemManager presenter, ItemsPresenter clickHandler) {
        this.presenter = presenter;
        this.clickHandler = clickHandler;
        // moviesAdapter is final and declared further down; Java requires it to be assigned
        // exactly once before the constructor ends, and this line does that.
        this.moviesAdapter = clickHandler;
    }

    /** The movies list of the picked card's dialog (= clickHandler, the shared content adapter). */
    public final ItemsPresenter moviesAdapter;

    @Override
    public final int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder uncastViewHolder, int i) {
        MainViewHolder holder = (MainViewHolder) uncastViewHolder;
        DiscoverStyleAdapter adapter = this;

        // i is always below getItemCount(), so items is non-null whenever a row is bound.
        CastMember cast = adapter.items.get(i);
        RowDiscoverStyleBinding binding = holder.binding;

        binding.titleView.setText(cast.getName());

        // Style image
        RequestBuilder logoRequestBuilder = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder)
                com.bumptech.glide.Glide.with(adapter.context).as(Drawable.class)
                        .load(cast.getImageUrl())
                        .centerCrop())
                        .placeholder(R.drawable.discover_placeholder))
                        .diskCacheStrategy(DiskCacheStrategy.ALL));

        logoRequestBuilder.into(binding.iconView);

        // Item click listener
        binding.cardView.setOnClickListener(new GenreClickListener(holder, cast));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        RowDiscoverStyleBinding binding = (RowDiscoverStyleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_discover_style, parent, false, null);
        return new MainViewHolder(binding);
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {

        /**
         * Allowed in this inner class because it is a compile-time constant.
         */
        public static final int DEFAULT_FLAGS = 0;
        /** The same 0 under the name the card's click listeners read. */
        public static final int flag = DEFAULT_FLAGS;
        /** The adapter of this card. */
        public final DiscoverStyleAdapter adapter = DiscoverStyleAdapter.this;

        public final PagedList.Config imageOptions;
        public final RowDiscoverStyleBinding binding;

        public MainViewHolder(RowDiscoverStyleBinding binding) {
            super(binding.getRoot());

            // These paging options (R8 left them as padding fields) are built per holder but are not read by this adapter.
            PagedList.Config.Builder builder = new PagedList.Config.Builder();
            builder.setEnablePlaceholders(true);
            // Paging config: placeholders on, pages of 12, a first load hint of 12, and prefetch
            // when within 12 items of the end.
            builder.setPageSize(12);
            builder.setPrefetchDistance(12);
            builder.setInitialLoadSizeHint(12);
            imageOptions = builder.build();

            this.binding = binding;
        }
    }
}
