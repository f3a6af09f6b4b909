/*
 * Shows a paged list of MediaTitle items as grid cards. PagedListAdapter diffs each submitted list
 * with DIFF_CALLBACK, and onBindViewHolder fills the poster, type, title and new-episode badge.
 * Rows play an enter animation the first time a higher position is bound. A scroll listener
 * attached in onAttachedToRecyclerView turns off the position-staggered timing once scrolling
 * starts. select is the entry point its observers use to hand in a new list.
 */
package app.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.ui.handlers2.ClickActionDispatcher2;

import media.MediaTitle;

import androidx.paging.PagedListAdapter;

import settings.AppSettings2;

import util.AnimationsHelper;
import app.util2.AppUtils;

public final class GenresAdapter extends PagedListAdapter {
    /**
     * Two items are the same row when their ids are equal, and unchanged when the whole MediaTitle
     * is equal, so an edited title rebinds in place instead of moving.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((MediaTitle) oldItem).equals((MediaTitle) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((MediaTitle) oldItem).getId().equals(((MediaTitle) newItem).getId());
        }
    };
    
    /**
     * Starts true and is set false on the first scroll state change; nothing here sets it back.
     */
    public boolean animateItems = true;
    public final Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    public int lastPosition = -1;
    /**
     * Passed to the enter animation along with the position; the constructor fixes it at 2.
     */
    public final int spanCount;
    public final AppSettings2 settings;

    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        
        public final ImageView poster;
        
        public final LinearLayout root;
        
        public final TextView subtitle;
        
        public final TextView type;
        
        public final TextView title;

        public GenreViewHolder(View itemView) {
            super(itemView);
            this.poster = (ImageView) itemView.findViewById(R.id.item_movie_image);
            this.root = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            TextView genres = (TextView) itemView.findViewById(R.id.mgenres);
            this.subtitle = (TextView) itemView.findViewById(R.id.substitle);
            this.type = (TextView) itemView.findViewById(R.id.type);
            this.title = (TextView) itemView.findViewById(R.id.movietitle);
        }
    }

    public GenresAdapter(Context context, AppSettings2 appSettings) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.spanCount = 2;
        this.settings = appSettings;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                GenresAdapter.this.animateItems = false;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genresViewHolder = (GenreViewHolder) holder;
        MediaTitle mediaTitle = (MediaTitle) getItem(position);
        // Paged items can be null placeholders; those rows are cleared until the item loads.
        if (mediaTitle != null) {
            ImageView posterView = genresViewHolder.poster;
            TextView subtitleView = genresViewHolder.subtitle;
            TextView titleView = genresViewHolder.title;
            TextView typeView = genresViewHolder.type;

            AppUtils.load(this.context, posterView, mediaTitle.getPosterPath());
            // Only a position beyond the highest one seen animates, so scrolling back up shows
            // rows without replaying it. For example, after rows 0 to 7 are bound, rebinding row 3
            // skips the animation and row 8 plays it.
            if (position > this.lastPosition) {
                // Before any scroll the real position is passed; after it, -1 is passed instead.
                AnimationsHelper.animateEnter(genresViewHolder.itemView, this.animateItems ? position : -1, this.spanCount);
                this.lastPosition = position;
            }
            // The name is a fallback that stays only when the type is none of anime, serie or
            // movie.
            typeView.setText(mediaTitle.getName());

            if ("anime".equals(mediaTitle.getType())) {
                typeView.setText(this.context.getText(R.string.anime));
            } else if ("serie".equals(mediaTitle.getType())) {
                typeView.setText(this.context.getText(R.string.serie));
            } else if ("movie".equals(mediaTitle.getType())) {
                typeView.setText(this.context.getText(R.string.movie));
            }
            // With the anime setting at 1, every type shows its subtitle. Otherwise only "movie"
            // items show getUpdatedAtOrTitle() and all others show the subtitle.
            if (this.settings.getSettings().getAnime() == 1) {
                titleView.setText(mediaTitle.getSubtitle());
            } else if ("anime".equals(mediaTitle.getType())) {
                titleView.setText(mediaTitle.getSubtitle());
            } else if ("serie".equals(mediaTitle.getType())) {
                titleView.setText(mediaTitle.getSubtitle());
            } else if ("movie".equals(mediaTitle.getType())) {
                titleView.setText(mediaTitle.getUpdatedAtOrTitle());
            } else {
                titleView.setText(mediaTitle.getSubtitle());
            }
            // The badge shows the count of new episodes, so 3 shows "3"; zero or less hides it.
            if (mediaTitle.getNewEpisodes() > 0) {
                subtitleView.setText(String.valueOf(mediaTitle.getNewEpisodes()));
                // A recycled holder may have been hidden by an earlier item
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            // Each bind replaces the click listener, so a recycled row always acts on the item it
            // now shows.
            genresViewHolder.root.setOnClickListener(new ClickActionDispatcher2(5, this, mediaTitle));
        } else {
            genresViewHolder.poster.setImageDrawable(null);
            genresViewHolder.title.setText("");
            genresViewHolder.type.setText("");
            genresViewHolder.subtitle.setVisibility(View.GONE);
            // Clearing the listener keeps a placeholder row from acting on the item its holder
            // showed last.
            genresViewHolder.root.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false because RecyclerView adds the row itself.
        return new GenreViewHolder(inflater.inflate(R.layout.item_genre, parent, false));
    }

    /** The list the sort or genre choice selected (ModelObserver/StreamingFragment2 owners' name for submitList). */
    public void select(androidx.paging.PagedList list) {
        // submitList diffs against the current list in the background before it updates rows.
        submitList(list);
    }
}
