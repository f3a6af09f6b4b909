/*
 * Binds a list of MediaTitle entries into item_movie rows of a RecyclerView. onCreateViewHolder
 * inflates each row through data binding. It attaches the shared HomeViewModel2, sets the helper's
 * isActive flag from the saved layout mode and styles the card. onBindViewHolder then fills the
 * row from movies and sets a DetailsClickListener on the card. The owner assigns the public movies
 * and fragmentManager fields; while movies is null the count is zero, so no row is bound.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMovieBinding;
import app.listeners.DetailsClickListener;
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

public final class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    public final AppSettings2 prefs;
    /**
     * The same helper is bound into every created row, and each row creation rewrites its isActive
     * flag from settings.
     */
    public final HomeViewModel2 helper;
    /**
     * Rows shown, in order. Assigning a new list does not by itself refresh the view, since
     * nothing here calls a notify method.
     */
    public List<MediaTitle> movies;
    /**
     * Holds the activity handed to AppUtils.loadPoster for every poster this adapter loads.
     */
    public FragmentActivity fragmentManager;

    public MovieAdapter(AppSettings2 prefs, HomeViewModel2 helper) {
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
        // Reads movies without a null check; this is reached only when getItemCount is positive,
        // which needs a non-null list.
        MediaTitle movie = movies.get(i);
        ItemMovieBinding binding = holder.binding;
        View layout = binding.rootLayout;
        TextView year = binding.ratingView;
        View name = binding.nameView;
        TextView count = binding.countView;

        // The view is shown only when getNewEpisodes() is exactly 1; any other value, such as 0 or
        // 2, hides it.
        layout.setVisibility(movie.getNewEpisodes() == 1 ? View.VISIBLE : View.GONE);

        String type = movie.getType();
        // A fresh listener is set on every bind, so a recycled row opens the title it now shows,
        // not the one it showed before.
        binding.cardView.setOnClickListener(new DetailsClickListener(holder, type, movie));

        // Both branches set visibility explicitly, so a recycled row never keeps the subtitle
        // state of its previous title.
        if (movie.getSubtitle() != null) {
            count.setText(movie.getSubtitle());
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
        }

        if (movie.getPremium() == 1) {
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }

        AppUtils.loadPoster(this.fragmentManager, binding.thumbnailView, movie.getPosterPath());

        String date = movie.getReleaseDate();
        // Null, empty or blank dates clear the year text. A date such as "2019-04-21" takes the
        // other branch and shows "2019".
        if (date == null || date.trim().isEmpty()) {
            year.setText("");
        } else {
            // Both formatters are built on every bind and use the device's default locale, because
            // no locale is passed.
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
        // isActive becomes true only when the saved layout mode is 1, and it is re-read from
        // settings each time a row is created.
        helper.isActive.set(prefs.loadConfig().getLayoutMode() == 1);
        // Looks up the card by the rootLayout id, the same view that onBindViewHolder shows or
        // hides for new episodes.
        CardView cardView = (CardView) binding.getRoot().findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals treats a null isActive value as false, so the card style never fails
        // on an unset flag.
        AppUtils.applyCardStyle(viewGroup.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(helper.isActive.get()));
        return new MovieViewHolder(binding);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        /** The adapter under the name the row's details click reads it (app.listeners.DetailsClickListener). */
        public final MovieAdapter adapter = MovieAdapter.this;

        /**
         * Keeps the binding, so onBindViewHolder reaches the row's views directly instead of
         * searching the view tree.
         */
        public MovieViewHolder(ItemMovieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
