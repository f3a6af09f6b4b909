package ui.genre;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.u_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;
import app.databinding.ProfileItemBinding2;
import app.home.ItemsPresenter;

import bindings.BindingInflater;

import com.bumptech.glide.m_2;
import com.elsator.R;

import content.ContentItem;

import genres.Genre;

import imaging.CenterCropTransform;

import java.util.List;

/**
 * Shows genre tiles. fragment and movies must be set before binding; while movies is null the
 * adapter reports zero items.
 */
public final class GenresAdapter extends RecyclerView.f_2 {
    public final ItemManager callbacks;
    /**
     * Shared by every tile. Clicking any tile overwrites the selected genre id and starts a new
     * load.
     */
    public final w_2<String> selectedGenre = new w_2<>();
    public u_2 fragment;
    public final ItemsPresenter listener;
    public List<Genre> movies;
    public final ContentItem.ContentItemTag options;

    public GenresAdapter(ItemManager itemManager, ItemsPresenter itemsPresenter) {
        ContentItem.ContentItemTag.Builder builder = new ContentItem.ContentItemTag.Builder();
        builder.showHeader = false;
        builder.setSpacing(12);
        builder.horizontalSpacing = 12;
        builder.verticalSpacing = 12;
        this.options = builder.build();
        this.callbacks = itemManager;
        this.listener = itemsPresenter;
    }

    @Override
    public final int e() {
        List<Genre> list = this.movies;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void j(RecyclerView.e0_2 viewHolder, int position) {
        GenreViewHolder cast = (GenreViewHolder) viewHolder;
        GenresAdapter genresAdapter = cast.adapter;
        Genre genre = genresAdapter.movies.get(position);
        ((m_2) ((m_2) ((m_2) com.bumptech.glide.b_2.f(genresAdapter.fragment).k(Drawable.class).L(genre
                .getPosterPath()).k()).h(CenterCropTransform.CENTER_CROP))).H(cast.binding.avatar);
        TextView textView = cast.binding.title;
        String name = genre.getName();
        // A null or empty name shows blank text, not the word "null".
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
            // trim removes the trailing newline after the last word, so "Science Fiction" shows as
            // two lines with no blank third line.
            textView.setText(sb.toString().trim());
        }
        // Passes the raw name, not the split text, as the dialog title, together with the Genre
        // for its id.
        cast.binding.container.setOnClickListener(new ClickActionListener(cast, genre.getName(), genre, 0));
    }

    @Override
    public final RecyclerView.e0_2 k(ViewGroup viewGroup, int viewType) {
        int none = ProfileItemBinding2.NONE;
        return new GenreViewHolder(
                (ProfileItemBinding2) BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_collection, viewGroup, false, null));
    }

    public final class GenreViewHolder extends RecyclerView.e0_2 {
        public final ProfileItemBinding2 binding;
        // Owning adapter, read by the click listener and the grid observer
        public final GenresAdapter adapter = GenresAdapter.this;

        public GenreViewHolder(ProfileItemBinding2 profileItemBinding) {
            super(profileItemBinding.e);
            this.binding = profileItemBinding;
        }
    }
}
