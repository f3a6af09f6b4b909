package genres;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.u_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import catalog.Genre;

import com.bumptech.glide.m_2;
import com.elsator.R;

import f1.g_2;

import java.util.List;

import app.catalog.ItemManager;

import app.databinding.RippleImageItemBinding;

import u7.l_2;

import app.home.ItemsPresenter;

import z4.g0_2;

/**
 * Adapter for genre tiles; items may be null, which reads as an empty list.
 */
public final class GenreAdapter
        extends RecyclerView.f_2 {

    public final g0_2.b_2 options;

    public List<Genre> items;
    /**
     * Shared live data holding the selected genre id as a string.
     */
    public final w_2<String> titleLiveData = new w_2<>();

    public final ItemManager config;

    public final ItemsPresenter listener;
    /**
     * Used both as the dialog context and the lifecycle owner, so it must be set before any tile
     * is bound or clicked.
     */
    public u_2 fragmentManager;

    public GenreAdapter(ItemManager itemManager, ItemsPresenter itemsPresenter) {
        // Paging options: placeholders off and page size, prefetch distance and initial load all
        // set to 12.
        g0_2.b_2.a_2 builder = new g0_2.b_2.a_2();
        builder.d = false;
        builder.b(12);
        builder.b = 12;
        builder.c = 12;
        this.options = builder.a();
        this.config = itemManager;
        this.listener = itemsPresenter;
    }

    @Override
    public final int e() {
        List<Genre> items = this.items;
        // A null list gives a count of zero instead of failing.
        return items != null ? items.size() : 0;
    }

    public final class GenreViewHolder extends RecyclerView.e0_2 {
        public final GenreAdapter adapter = GenreAdapter.this;
        public final RippleImageItemBinding binding;

        public GenreViewHolder(RippleImageItemBinding rowItemCategoryBinding) {
            super(rowItemCategoryBinding.e);
            this.binding = rowItemCategoryBinding;
        }
    }

    @Override
    public final void j(RecyclerView.e0_2 viewHolder, int i) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) viewHolder;
        GenreAdapter genAdapt = genreViewHolder.adapter;
        // The position must be inside items; the list is read without a bounds check.
        Genre genre = genAdapt.items.get(i);
        m_2 request = (m_2) ((m_2) com.bumptech.glide.b_2.f(genAdapt.fragmentManager).k(Drawable.class).L(genre.getImageUrl()).k()).h(l_2.a);
        RippleImageItemBinding binding = genreViewHolder.binding;
        request.H(binding.iconView);
        // Each bind installs a new click listener carrying this genre, so a recycled holder never
        // keeps an old genre.
        binding.rippleLayout.setOnClickListener(new GenreClickListener(genreViewHolder, genre, 0));
    }

    @Override
    public final RecyclerView.e0_2 k(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int defaultState = RippleImageItemBinding.DEFAULT_STATE;
        return new GenreViewHolder((RippleImageItemBinding) g_2.b(from, R.layout.row_item_category, viewGroup, false, null));
    }

}
