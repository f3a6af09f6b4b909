/*
 * Binds a list of upcoming movies to item_upcoming rows. Each row shows the movie's title and
 * release date and its backdrop, or its poster when there is no backdrop. A tap starts
 * UpcomingTitlesActivity with the movie under "movie". items and settings are public fields that
 * the caller fills.
 */
package app.upcoming;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model2.Movie;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;
import com.elsator.R;
import com.elsator.ui.upcoming.UpcomingTitlesActivity;
import settings.AppSettings2;

/**
 * The carousel of upcoming titles: backdrop, title and release date; a tap opens the title's
 * screen with it as the "movie" extra. The observer of the upcoming list sets items and settings.
 */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ItemHolder> {
    public final HomeViewModel2 viewState;
    /**
     * A raw list: at bind time, any entry that is not a Movie leaves its row unbound.
     */
    public List items = new ArrayList();
    public AppSettings2 settings;

    public UpcomingAdapter(HomeViewModel2 viewState) {
        this.viewState = viewState;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        if (!(item instanceof Movie)) {
            return;
        }
        Movie movie = (Movie) item;
        holder.title.setText(movie.getTitle());
        holder.date.setText(movie.getReleaseDate());
        // The backdrop path wins whenever it is non-null, even when empty. Only a null backdrop
        // falls back to the poster path.
        AppUtils.loadImage(holder.itemView.getContext(), holder.image,
                movie.getBackdropPath() != null ? movie.getBackdropPath() : movie.getPosterPath());
        // The listener captures this position's movie. It is set again on every bind, so a
        // recycled row opens the title it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), UpcomingTitlesActivity.class);
            intent.putExtra("movie", movie);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // items is public and not final, so a null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView date;

        public ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.upcoming_image);
            title = view.findViewById(R.id.upcoming_title);
            date = view.findViewById(R.id.upcoming_date);
        }
    }
}
