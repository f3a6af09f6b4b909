package com.elsator.ui.search;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.u_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingInflater;

import app.catalog.ItemManager;

import com.bumptech.glide.m_2;
import com.elsator.R;

import content.ContentItem;

import app.databinding.CardItemBinding2;

import app.home.ItemsPresenter;

import imaging.CenterCropTransform;

import java.util.List;

import people.CastMember;

/**
 * Lists cast members as cards with name and image. An unset list shows zero rows.
 */
public class DiscoverStyleAdapter extends RecyclerView.f_2 {

    public final ItemManager presenter;
    public final ItemsPresenter clickHandler;
    public final w_2<String> liveTitle = new w_2<>();
    public u_2 context;
    public List<CastMember> items;

    public DiscoverStyleAdapter(ItemManager presenter, ItemsPresenter clickHandler) {
        this.presenter = presenter;
        this.clickHandler = clickHandler;
    }

    /**
     * A null list counts as empty rather than failing.
     */
    @Override
    public final int e() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void j(RecyclerView.e0_2 uncastViewHolder, int i) {
        MainViewHolder holder = (MainViewHolder) uncastViewHolder;
        DiscoverStyleAdapter adapter = this;

        // items and context must be set before binding; the count above guards only the list.
        CastMember cast = adapter.items.get(i);
        CardItemBinding2 binding = holder.binding;

        binding.titleView.setText(cast.getName());

        // Style image
        m_2 logoRequestBuilder = ((m_2) ((m_2) ((m_2)
                com.bumptech.glide.b_2.f(adapter.context).k(Drawable.class)
                        .L(cast.getImageUrl())
                        .k())
                        .p(R.drawable.discover_placeholder))
                        .h(CenterCropTransform.DEFAULT));

        logoRequestBuilder.H(binding.iconView);

        // Item click listener
        binding.cardView.setOnClickListener(new GenreClickListener(holder, cast));
    }

    @Override
    public final RecyclerView.e0_2 k(ViewGroup parent, int viewType) {
        CardItemBinding2 binding = (CardItemBinding2) BindingInflater.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_discover_style, parent, false, null);
        return new MainViewHolder(binding);
    }

    public class MainViewHolder extends RecyclerView.e0_2 {

        public static final int DEFAULT_FLAGS = 0;

        public final ContentItem.ContentItemTag imageOptions;
        public final CardItemBinding2 binding;

        public MainViewHolder(CardItemBinding2 binding) {
            super(binding.e);

            // These padding options are built per holder but are not read by this adapter.
            ContentItem.ContentItemTag.Builder builder = new ContentItem.ContentItemTag.Builder();
            builder.paddingEnabled = true;
            builder.setPadding(12);
            builder.paddingTop = 12;
            builder.paddingBottom = 12;
            imageOptions = builder.build();

            this.binding = binding;
        }
    }
}
