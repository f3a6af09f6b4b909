/*
 * Binds MediaTitle entries into item_movie card rows, showing each title's name in durationView
 * along with the subtitle, premium marker, poster and release year. Each card gets a
 * ClickActionListener built with kind 2. Row creation binds the shared HomeViewModel2, sets its
 * isActive flag from the saved layout mode and styles the rootLayout card. Each holder also builds
 * a SerieDetailsFragment from the row's context. The owner sets movies and fragmentManager; a null
 * movies list yields zero rows.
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
import settings.AppSettings2;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;

import com.elsator.R;

import media.MediaTitle;

import ui.genre.ClickActionListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MovieCardAdapter extends RecyclerView.Adapter<MovieCardAdapter.MovieViewHolder> {

    public final AppSettings2 prefs;
    /**
     * One helper for all rows, and its isActive flag is rewritten on every row creation.
     */
    public final HomeViewModel2 helper;
    /**
     * Changing this list does not refresh the view by itself, because no notify method is called
     * here.
     */
    public List<MediaTitle> movies;
    public FragmentActivity fragmentManager;

    public MovieCardAdapter(AppSettings2 prefs, HomeViewModel2 helper) {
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
        // Safe from null here only because binding happens while getItemCount, which checks
        // movies, is positive.
        MediaTitle movie = movies.get(i);
        ItemMovieBinding binding = holder.binding;
        View layout = binding.rootLayout;
        TextView release = binding.ratingView;
        View subtitleView = binding.nameView;
        TextView titleView = binding.countView;

        // Shown only for getNewEpisodes() equal to 1; 0 or any other value hides it.
        layout.setVisibility(movie.getNewEpisodes() == 1 ? View.VISIBLE : View.GONE);
        // durationView carries the title's name rather than a duration.
        binding.durationView.setText(movie.getName());

        String type = movie.getType();
        // A new listener is set on each bind with kind 2, so a recycled card acts on its current
        // title.
        binding.cardView.setOnClickListener(new ClickActionListener(holder, type, movie, 2));

        // countView, held here as titleView, shows the subtitle. Both branches set visibility, so
        // reused rows stay consistent.
        if (movie.getSubtitle() != null) {
            titleView.setText(movie.getSubtitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // nameView, held here as subtitleView, is the premium marker and is visible only when
        // premium is 1.
        if (movie.getPremium() == 1) {
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        AppUtils.loadPoster(this.fragmentManager, binding.thumbnailView, movie.getPosterPath());

        String releaseDate = movie.getReleaseDate();
        // Blank or missing dates clear the text. A date such as "2018-01-30" becomes "2018" in
        // ratingView.
        if (releaseDate == null || releaseDate.trim().isEmpty()) {
            release.setText("");
        } else {
            // Formatters are rebuilt on each bind and use the default locale.
            DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormatter = new SimpleDateFormat("yyyy");
            // A date whose start does not parse as yyyy-MM-dd produces empty text.
            try {
                Date parsed = inputFormatter.parse(releaseDate);
                release.setText(outputFormatter.format(parsed));
            } catch (ParseException e) {
                release.setText("");
            }
        }
    }

    @Override
    public final MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemMovieBinding binding = (ItemMovieBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_movie, viewGroup, false, null);
        HomeViewModel2 helper = this.helper;
        binding.bindItem(helper);
        // isActive is true only for layout mode 1, re-read from settings each time a row is
        // created.
        helper.isActive.set(prefs.loadConfig().getLayoutMode() == 1);
        CardView cardView = (CardView) binding.getRoot().findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals treats a null flag as false.
        AppUtils.applyCardStyle(viewGroup.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(helper.isActive.get()));
        return new MovieViewHolder(binding);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        /** The screen the card is shown in (its context), from which a tap opens the details (ClickActionListener's default kind). */
        public final SerieDetailsFragment fragment = new SerieDetailsFragment(itemView.getContext());

        public MovieViewHolder(ItemMovieBinding binding) {
            // super must come first, because the fragment field initializer runs right after it
            // and reads itemView, which this call sets.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
