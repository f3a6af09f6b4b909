/*
 * Binds a list of MediaTitle entries into item_movie rows, filling the new-episodes marker,
 * subtitle, premium marker, poster and release year. Each card gets an ActionClickListener2. Rows
 * are created through data binding with the shared HomeViewModel2, whose isActive flag is set from
 * the saved layout mode before the card is styled. Unlike the sibling adapters, row creation reads
 * fragmentManager directly. fragmentManager must therefore be assigned before the first row is
 * created, not only before binding.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMovieBinding;
import app.player.ActionClickListener2;
import settings.AppSettings2;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;

import com.elsator.R;

import media.MediaTitle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MovieBasicAdapter extends RecyclerView.Adapter<MovieBasicAdapter.MovieViewHolder> {

    public final AppSettings2 prefs;
    /**
     * The same helper is bound into every row, and each row creation overwrites its isActive flag.
     */
    public final HomeViewModel2 helper;
    /**
     * Assigning a new list does not refresh the view by itself. While it is null, getItemCount
     * returns zero and no row is bound.
     */
    public List<MediaTitle> movies;
    public FragmentActivity fragmentManager;

    public MovieBasicAdapter(AppSettings2 prefs, HomeViewModel2 helper) {
        this.prefs = prefs;
        this.helper = helper;
    }

    @Override
    public final int getItemCount() {
        List<MediaTitle> list = movies;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(MovieViewHolder holder, int i) {
        // No null check is needed here, because binding happens only when getItemCount, and so
        // movies, is non-empty.
        MediaTitle movie = movies.get(i);
        ItemMovieBinding binding = holder.binding;
        View layout = binding.rootLayout;
        TextView year = binding.ratingView;
        View name = binding.nameView;
        TextView count = binding.countView;

        // The rootLayout view is visible only for getNewEpisodes() equal to 1; every other value
        // hides it.
        layout.setVisibility(movie.getNewEpisodes() == 1 ? View.VISIBLE : View.GONE);

        String type = movie.getType();
        // The listener is replaced on every bind, so a recycled row acts on the title it currently
        // shows.
        binding.cardView.setOnClickListener(new ActionClickListener2(holder, type, movie));

        // Visibility is set in both branches, so a reused row never keeps the subtitle of its
        // previous title.
        if (movie.getSubtitle() != null) {
            count.setText(movie.getSubtitle());
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
        }

        // Only a premium value of exactly 1 shows the marker.
        if (movie.getPremium() == 1) {
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }

        AppUtils.loadPoster(this.fragmentManager, binding.thumbnailView, movie.getPosterPath());

        String date = movie.getReleaseDate();
        // Null, empty or blank dates clear the text. For example, "2020-11-03" is parsed and shown
        // as "2020".
        if (date == null || date.trim().isEmpty()) {
            year.setText("");
        } else {
            // New formatters are made per bind and use the default locale, since none is given.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("yyyy");
            // A date whose start does not parse as yyyy-MM-dd produces empty text.
            try {
                Date parsedDate = inputFormat.parse(date);
                year.setText(outputFormat.format(parsedDate));
            } catch (ParseException e) {
                year.setText("");
            }
        }
    }

    @Override
    public final MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemMovieBinding binding = (ItemMovieBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_movie, viewGroup, false, null);
        HomeViewModel2 helper = this.helper;
        binding.bindItem(helper);
        // The flag is true only when the settings' layout mode is 1.
        helper.isActive.set(prefs.loadConfig().getLayoutMode() == 1);
        // Styles binding.cardView using the application context of fragmentManager. A null
        // fragmentManager makes row creation throw here.
        AppUtils.applyCardStyle(fragmentManager.getApplicationContext(), binding.cardView, Boolean.TRUE.equals(helper.isActive.get()));
        return new MovieViewHolder(binding);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;

        public MovieViewHolder(ItemMovieBinding binding) {
            // super must run first, so that itemView is set before the adapter field initializer
            // and any caller uses this holder.
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The adapter of this row (the row actions' name for it). */
        public final MovieBasicAdapter adapter = MovieBasicAdapter.this;
    }
}
