/*
 * Pages media titles into a grid of rows, each with a poster, a title, a row tap and a delete
 * button. PagedListAdapter compares lists with ItemDiffCallback, matching items by id and then by
 * equals(). A row slides in with an entry animation the first time its position is reached,
 * tracked by lastPosition, and the animate flag turns false at the first scroll state change.
 * Context, fragment and disposable bag come from the constructor and reach the row listeners
 * through this adapter.
 */
package app.ui.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.catalog.ConfigHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.ui.listeners.ActionClickListener3;
import media.MediaTitle;
import androidx.paging.PagedListAdapter;
import util.AnimationHelper;
import app.util2.AppUtils;

public final class HistoryAdapter extends PagedListAdapter {
    public final Context context;
    public final ConfigHolder repository;
    public final Fragment fragment;
    public final CompositeDisposable disposables;
    /**
     * Highest position that has played its entry animation; starting at -1 lets position 0 qualify
     * on the first bind.
     */
    public int lastPosition;
    public boolean animate;
    /**
     * Column count handed to the animation helper, fixed at 2.
     */
    public final int columns;
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback();

    public HistoryAdapter(Context context, ConfigHolder configHolder, FragmentHost fragment, CompositeDisposable disposableBag) {
        super(DIFF_CALLBACK);
        this.lastPosition = -1;
        this.animate = true;
        this.context = context;
        this.columns = 2;
        this.repository = configHolder;
        // The host passed in must also be a Fragment or this cast throws; the removal callbacks
        // later cast it back to FragmentHost.
        this.fragment = (Fragment) fragment;
        this.disposables = disposableBag;
    }

    // Entry animations stop once the list has been scrolled
    @Override public final void onAttachedToRecyclerView(RecyclerView view) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Any state change, including the first drag, flips the flag, and nothing in this
            // class sets it back to true.
            @Override public final void onScrollStateChanged(RecyclerView recyclerView, int newState) { animate = false; }
        });
    }

    @SuppressLint("SetTextI18n") @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        final MediaTitle item;
        item = (MediaTitle) getItem(position);
        // getItem can return null while a page is not loaded yet; the row is then left untouched.
        if (item != null) {
            final ImageView image;
            image = historyHolder.image;
            final TextView title;
            title = historyHolder.title;
            final String posterPath;
            posterPath = item.getPosterPath();
            AppUtils.loadThumbnail(context, image, posterPath);
            final View itemView;
            itemView = historyHolder.itemView;
            // Example: a first bind of positions 0 to 3 animates each and leaves lastPosition at
            // 3; scrolling back to 2 skips the animation because 2 is not greater than 3.
            if (position > lastPosition) {
                int pos = position;
                // Once scrolling has started, the helper receives -1 instead of the real position.
                if (!animate) pos = -1;
                AnimationHelper.runEnterAnimation(itemView, pos, columns);
                lastPosition = position;
            }
            // Movies show getTitle(); anime, series and streaming show getName(); any other type
            // leaves the title text as it was.
            if ("anime".equals(item.getType())) {
                title.setText(item.getName());
            } else if ("serie".equals(item.getType())) {
                title.setText(item.getName());
            } else if ("movie".equals(item.getType())) {
                title.setText(item.getTitle());
            } else if ("streaming".equals(item.getType())) {
                title.setText(item.getName());
            }
            LinearLayout container;
            container = historyHolder.root;
            // Both listeners get this adapter and the bound item, so they act on the title at this
            // position.
            container.setOnClickListener(new ItemClickListener(0, this, item));
            final ImageButton deleteButton;
            deleteButton = historyHolder.deleteButton;
            deleteButton.setOnClickListener(new ActionClickListener3(this, item, 1));
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater from;
        from = LayoutInflater.from(this.context);
        final View inflate;
        // Rows use the item_fav layout, and the holder looks up its views by id inside it.
        inflate = from.inflate(R.layout.item_fav, parent, false);
        return new HistoryViewHolder(inflate);
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageButton deleteButton;
        public final ImageView image;
        public final LinearLayout root;
        public HistoryViewHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.item_movie_image);
            this.root = v.findViewById(R.id.rootLayout);
            TextView gen = v.findViewById(R.id.mgenres);
            TextView sub = v.findViewById(R.id.substitle);
            TextView type = v.findViewById((R.id.type));
            this.deleteButton = (ImageButton) v.findViewById(R.id.deleteFromHistory);
            this.title = (TextView) v.findViewById(R.id.movietitle);
        }
    }

    public static final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @SuppressLint("DiffUtilEquals") @Override public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            final MediaTitle mediaTitle = (MediaTitle) oldItem;
            final MediaTitle mediaTitle2 = (MediaTitle) newItem;
            // Contents compare with MediaTitle.equals, so a changed field triggers a rebind only
            // if equals takes it into account.
            return mediaTitle.equals(mediaTitle2);
        }

        @Override public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            final MediaTitle mediaTitle = (MediaTitle) oldItem;
            final MediaTitle mediaTitle2 = (MediaTitle) newItem;
            // Two entries are the same item when their ids are equal; the old item's id must not
            // be null, because equals is called on it.
            return mediaTitle.getId().equals(mediaTitle2.getId());
        }
    }

    /** The paged list in, under the name the movie grid's observer (ForwardingObserver kind 0) uses. */
    public final void submitItem(androidx.paging.PagedList list) {
        // The new list is diffed against the current one with DIFF_CALLBACK before rows update.
        submitList(list);
    }
}
