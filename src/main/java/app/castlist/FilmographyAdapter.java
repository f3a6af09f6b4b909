/*
 * Pages MediaTitle items into data-bound item_filmographie rows. onCreateViewHolder gives each new
 * row the shared HomeViewModel2 as its movie variable, sets that model's isActive flag from the
 * saved theme flag and styles the row's card to match. onBindViewHolder fills in the title,
 * subtitle, premium badge, poster and release date. Row clicks go to an EpisodeSelectListener that
 * holds the view holder and the title, and it can reach this adapter through the holder.
 * DIFF_CALLBACK matches rows by MediaTitle id and rebinds them when equals differs.
 */
package app.castlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SuggestedMovieItemBinding;
import settings.AppSettings2;
import app.ui.listeners.EpisodeSelectListener;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;

import androidx.databinding.DataBindingUtil;

import com.elsator.R;

import media.MediaTitle;

import androidx.paging.PagedListAdapter;

public final class FilmographyAdapter extends PagedListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((MediaTitle) obj).equals((MediaTitle) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            // Ids are compared with equals, so getId on the first item must not return null.
            return ((MediaTitle) obj).getId().equals(((MediaTitle) obj2).getId());
        }
    };
    public final Context context;
    /**
     * A single view model shared by every row; its isActive flag is rewritten each time a row is
     * created.
     */
    public final HomeViewModel2 listener;
    public final AppSettings2 prefs;

    /**
     * Non-static so that the holder can refer back to its enclosing adapter.
     */
    public final class FilmographyViewHolder extends RecyclerView.ViewHolder {
        /** The adapter under the name the row's click listener reads. */
        public final FilmographyAdapter adapter = FilmographyAdapter.this;
        public final SuggestedMovieItemBinding binding;

        public FilmographyViewHolder(SuggestedMovieItemBinding suggestedMovieItemBinding) {
            super(suggestedMovieItemBinding.root);
            this.binding = suggestedMovieItemBinding;
        }
    }

    public FilmographyAdapter(Context context, AppSettings2 appSettings2, HomeViewModel2 homeViewModel2) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = homeViewModel2;
        this.prefs = appSettings2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilmographyViewHolder filmographyViewHolder = (FilmographyViewHolder) viewHolder;
        MediaTitle mediaTitle = (MediaTitle) getItem(position);
        SuggestedMovieItemBinding suggestedMovieItemBinding = filmographyViewHolder.binding;
        TextView textView = suggestedMovieItemBinding.title;
        View view = suggestedMovieItemBinding.premiumBadge;
        TextView textView2 = suggestedMovieItemBinding.episodes;
        textView.setText(mediaTitle.getName());
        // Visibility is set on both branches because a recycled row keeps whatever its previous
        // title set; a null subtitle hides the episodes text.
        if (mediaTitle.getSubtitle() != null) {
            textView2.setText(mediaTitle.getSubtitle());
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(8);
        }
        // Only a premium value of 1 shows the badge; 0 or any other value hides it.
        if (mediaTitle.getPremium() == 1) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
        // The listener is rebuilt on every bind, so a recycled row always reports the title it
        // currently shows.
        suggestedMovieItemBinding.clickArea.setOnClickListener(new EpisodeSelectListener(4, filmographyViewHolder, mediaTitle));
        AppUtils.loadImage(FilmographyAdapter.this.context, suggestedMovieItemBinding.poster, mediaTitle.getPosterPath());
        AppUtils.setDateText(suggestedMovieItemBinding.dateText, mediaTitle.getReleaseDate());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int bindingFlags = SuggestedMovieItemBinding.BINDING_FLAGS;
        SuggestedMovieItemBinding suggestedMovieItemBinding = (SuggestedMovieItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_filmographie, viewGroup, false, null);
        suggestedMovieItemBinding.setMovie(this.listener);
        // Theme flag 1 makes isActive true and any other value makes it false; the settings are
        // reloaded for each new row.
        this.listener.isActive.set(this.prefs.loadConfig().getThemeFlag() == 1);
        CardView rootLayout = suggestedMovieItemBinding.root.findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals treats an unset or null flag as false, so the card gets the
        // non-active style in that case.
        AppUtils.applyCardStyle(viewGroup.getContext().getApplicationContext(), rootLayout, Boolean.TRUE.equals(this.listener.isActive.get()));
        return new FilmographyViewHolder(suggestedMovieItemBinding);
    }
}
