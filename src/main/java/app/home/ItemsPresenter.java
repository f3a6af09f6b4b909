/*
 * Pages titles into a grid of item_genre cells, with the paging adapter diffing pages by title id
 * and by equals. Each bind loads the poster, sets the name or title and the subtitle, and wires a
 * click listener. An enter animation runs once per position; its position argument becomes -1 once
 * the list has seen any scroll state change.
 */
package app.home;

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

import androidx.paging.PagedListAdapter;
import com.elsator.R;
import media.MediaTitle;
import app.profiles.ItemClickListener;
import app.util2.AppUtils;
import app.util2.ViewAnimations;

public final class ItemsPresenter extends PagedListAdapter {
    /**
     * Two titles are the same item when their ids are equal, so getId() must be non-null; contents
     * are compared through MediaTitle.equals.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((MediaTitle) oldItem).equals((MediaTitle) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            MediaTitle oldTitle = (MediaTitle) oldItem;
            MediaTitle newTitle = (MediaTitle) newItem;
            return oldTitle.getId().equals(newTitle.getId());
        }
    };

    public final Context context;
    public final int animationMode;

    /**
     * Highest position animated so far. It only grows, so positions at or below it are not
     * animated again after scrolling back or submitting a new list.
     */
    public int lastAnimatedPosition = -1;
    /**
     * Flips to false on the first scroll state change and never returns to true.
     */
    public boolean animateEnabled = true;

    public ItemsPresenter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.animationMode = 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The listener is added on each attach, and any state change, including settling to idle,
        // disables the position argument.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animateEnabled = false;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) holder;

        MediaTitle mediaTitle = (MediaTitle) getItem(position);

        // A null item, such as a paging placeholder, leaves the holder's views as they were.
        if (mediaTitle != null) {
            ImageView ivPoster = genreViewHolder.poster;
            TextView text = genreViewHolder.subtitle;
            AppUtils.loadPoster(context, ivPoster, mediaTitle.getPosterPath());

            // animate each position only the first time it is bound
            if (position > lastAnimatedPosition) {
                // Example: first binds of positions 0 to 5 pass 0 to 5. After a scroll, position 6
                // passes -1, and rebinding position 3 animates nothing because 3 is not above 5.
                ViewAnimations.animateEnter(genreViewHolder.itemView, animateEnabled ? position : -1, animationMode);
                lastAnimatedPosition = position;
            }

            // The name is preferred; the title is used only when the name is null.
            String name = mediaTitle.getName() != null ? mediaTitle.getName() : mediaTitle.getTitle();

            genreViewHolder.title.setText(name);
            // The type label is hidden for every bound item.
            genreViewHolder.type.setVisibility(View.GONE);

            if (mediaTitle.getSubtitle() != null) {
                text.setVisibility(View.VISIBLE);
                text.setText(mediaTitle.getSubtitle());
            } else {
                text.setVisibility(View.GONE);
            }
            genreViewHolder.root.setOnClickListener(new ItemClickListener(1, this, mediaTitle));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(v);
    }

    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView subtitle;
        public final TextView title;
        public final TextView type;
        public final LinearLayout root;

        public GenreViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.item_movie_image);
            this.root = view.findViewById(R.id.rootLayout);
            TextView genres = view.findViewById(R.id.mgenres);
            this.subtitle = view.findViewById(R.id.substitle);
            this.title = view.findViewById(R.id.movietitle);
            this.type = view.findViewById(R.id.type);
        }
    }

    /** Shows a page of titles (Home's grid observers hand it over under this name): submitList. */
    public final void setItems(androidx.paging.PagedList list) {
        submitList(list);
    }
}
