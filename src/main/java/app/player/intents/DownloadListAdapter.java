/*
 * Shows downloads in a RecyclerView, choosing one of three row layouts from each item's status:
 * error rows, finished rows, and queued or running rows. Lists arrive through setItems and are
 * diffed with DownloadItem.equals for identity and isSameAs for content. Binding reads the item's
 * info and pieces to compute bytes done, speed and time left, and wires buttons to click objects
 * that receive the actionListener, cast to the interface each row kind needs. The nested provider
 * and details classes expose items by key and position, so a selection layer can map touches and
 * keys to rows.
 */
package app.player.intents;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.streaming.SettingsDialogClickListener;

import app.catalog.ItemManager;
import entity.DownloadPiece;
import app.events.AdapterListener;
import app.format.DurationFormatter;
import app.format.FormatPatterns;
import app.graphics.AnimatedIcon;
import app.keys.KeyProvider;
import app.list.ItemSource;
import app.player.MovieClickListener;
import app.selection.ItemLookup;
import app.selection.SelectionState;
import settings.AppSettings2;
import app.ui.handlers2.EpisodeClickListener;
import app.ui.listeners.ItemActionClickListener;
import app.util.HttpStatusUtils;
import app.util2.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class DownloadListAdapter extends ListAdapter implements ItemSource {

    /**
     * areItemsTheSame matches by id, so an entry whose status changes is treated as the same row
     * and updated in place. areContentsTheSame uses isSameAs to decide whether that row needs
     * rebinding.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((DownloadItem) obj).isSameAs((DownloadItem) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            return ((DownloadItem) obj).equals((DownloadItem) obj2);
        }
    };

    /**
     * Cast to ItemActionListener, MenuActionListener and DownloadActionListener during binding, so
     * the object passed in must implement all three, or binding a row of that kind throws
     * ClassCastException.
     */
    public final SettingsFragment actionListener;
    /**
     * Read by StatusClickListener through FinishedViewHolder.adapter() to load the media of a
     * finished download.
     */
    public final ItemManager helper;
    public final AppSettings2 repository;

    /**
     * Optional. When it is null, binding skips the selection lookup.
     */
    public SelectionState selectionTracker;
    public AdapterListener adapterListener;

    /**
     * Base for all three row kinds. bind fills the file and media name views and keeps the bound
     * item, so DownloadSelectionProvider can return it from a touched view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TextView fileNameView;
        /**
         * Null until bind first runs; getDetails hands it out as the selection key.
         */
        public DownloadItem item;
        public final TextView mediaNameView;
        public final TextView statusView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.fileNameView = (TextView) itemView.findViewById(R.id.filename);
            this.mediaNameView = (TextView) itemView.findViewById(R.id.mediaName);
            TextView textView = (TextView) itemView.findViewById(R.id.mediatype);
            this.statusView = (TextView) itemView.findViewById(R.id.status);
        }

        public final void bind(DownloadItem item) {
            View itemView = this.itemView;
            itemView.getContext();
            this.item = item;
            // Throws ClassCastException if a row layout's root view is not a CardView.
            CardView itemView2 = (CardView) itemView;
            String fileName = item.info.fileName;
            this.fileNameView.setText(fileName);
            String mediaName = item.info.mediaName;
            this.mediaNameView.setText(mediaName);
        }
    }

    /**
     * Implemented by actionListener for error rows: the resume button reaches onItemClick through
     * ItemClickListener kind 0.
     */
    public interface DownloadActionListener {

        void onActionSelected(int action, DownloadItem item);

        void onItemClick(DownloadItem item);
    }

    /**
     * Implemented by actionListener for queued and running rows, whose pause and cancel buttons
     * hand it the bound item.
     */
    public interface ItemActionListener {
        void onPrimaryAction(DownloadItem item);

        void onCancelAction(DownloadItem item);
    }

    /**
     * Implemented by actionListener for finished rows, whose menu button hands it the bound item.
     */
    public interface MenuActionListener {
        void onMenuAction(int action, DownloadItem item);
    }

    /**
     * Row for view type 2, which adds a resume button, a menu button and an error line.
     */
    public static final class ErrorViewHolder extends BaseViewHolder {
        public final TextView errorView;
        public final ImageButton menuButton;
        public final ImageButton resumeButton;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            this.resumeButton = (ImageButton) itemView.findViewById(R.id.resume);
            this.menuButton = (ImageButton) itemView.findViewById(R.id.menu);
            this.errorView = (TextView) itemView.findViewById(R.id.error);
        }
    }

    /**
     * Row for view type 1. It is an inner class, so it holds a reference to its adapter.
     */
    public final class FinishedViewHolder extends BaseViewHolder {
        public final TextView downloadTypeView;
        public final ImageView coverView;
        public final ImageButton menuButton;
        public final CardView itemCard;

        public FinishedViewHolder(View itemView) {
            super(itemView);
            this.downloadTypeView = (TextView) itemView.findViewById(R.id.download_type);
            this.coverView = (ImageView) itemView.findViewById(R.id.epcover);
            this.menuButton = (ImageButton) itemView.findViewById(R.id.menu);
            this.itemCard = (CardView) itemView.findViewById(R.id.item);
        }

        // Lets click listeners outside the adapter reach the owning adapter.
        final DownloadListAdapter adapter() {
            return DownloadListAdapter.this;
        }
    }

    /**
     * Row for view type 0. Both animated icons are built once per holder and reused; currentIcon
     * records which one the pause button shows, and is null before the first bind.
     */
    public static final class ActiveViewHolder extends BaseViewHolder {
        public final ImageButton cancelButton;
        public AnimatedIcon currentIcon;
        public final AnimatedIcon playToPauseIcon;
        public final AnimatedIcon pauseToPlayIcon;
        public final ImageButton pauseButton;
        public final ProgressBar progressBar;

        public ActiveViewHolder(View itemView) {
            super(itemView);
            this.playToPauseIcon = AnimatedIcon.create(itemView.getContext(), R.drawable.play_to_pause);
            this.pauseToPlayIcon = AnimatedIcon.create(itemView.getContext(), R.drawable.pause_to_play);
            this.pauseButton = (ImageButton) itemView.findViewById(R.id.pause);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            itemView.getContext();
            Pattern pattern = FormatPatterns.pattern;
            this.cancelButton = (ImageButton) itemView.findViewById(R.id.cancel);
        }
    }

    public DownloadListAdapter(SettingsFragment actionListener, ItemManager helper, AppSettings2 repository) {
        super(diffCallback);
        this.actionListener = actionListener;
        this.repository = repository;
        this.helper = helper;
    }

    /**
     * Searches the current submitted list with DownloadItem.equals, so any entry with the same id
     * is found. Returns -1 when absent.
     */
    @Override
    public final int indexOf(Object obj) {
        return getCurrentList().indexOf((DownloadItem) obj);
    }

    /**
     * Returns null instead of throwing for positions outside the list, so key lookups past the end
     * yield no key.
     */
    @Override
    public final Object itemAt(int i) {
        if (i < 0 || i >= getCurrentList().size()) {
            return null;
        }
        return (DownloadItem) getItem(i);
    }

    /**
     * The error check runs first, so a status that both helpers accept maps to 2, not 1. Anything
     * neither helper accepts maps to 0. These numbers must match onCreateViewHolder: 1 is
     * finished, 2 is error, and anything else is active.
     */
    @Override
    public final int getItemViewType(int i) {
        DownloadItem downloadItem = (DownloadItem) getItem(i);
        if (HttpStatusUtils.isClientOrServerError(downloadItem.info.status)) {
            return 2;
        }
        return HttpStatusUtils.isSuccessOrClientError(downloadItem.info.status) ? 1 : 0;
    }

    /**
     * Branches on the holder's class, not on the view type. Each branch binds the names, sets its
     * click listeners on every bind so a recycled row never keeps a previous item's handlers, and
     * rewrites every status view it owns.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh2, int i) {
        BaseViewHolder holder = (BaseViewHolder) vh2;
        final DownloadItem item = (DownloadItem) getItem(i);
        SelectionState tracker = this.selectionTracker;
        if (tracker != null) {
            tracker.selected.contains(item);
            int viewType = BaseViewHolder.viewType;
        }
        if (holder instanceof ActiveViewHolder) {
            ActiveViewHolder holder2 = (ActiveViewHolder) holder;
            final ItemActionListener actionListener = (ItemActionListener) this.actionListener;
            TextView statusView = holder2.statusView;
            ImageButton pause = holder2.pauseButton;
            ProgressBar bar = holder2.progressBar;
            holder2.bind(item);
            // When isActive reports true, the pause-to-play icon is shown; otherwise the
            // play-to-pause icon is shown. The animation starts only when the drawable differs
            // from the last bind, so rebinding an unchanged row does not replay it, and the first
            // bind always animates.
            boolean active = HttpStatusUtils.isActive(item.info.status);
            AnimatedIcon previous = holder2.currentIcon;
            AnimatedIcon cur = active ? holder2.pauseToPlayIcon : holder2.playToPauseIcon;
            holder2.currentIcon = cur;
            pause.setImageDrawable(cur);
            AnimatedIcon cur2 = holder2.currentIcon;
            if (cur2 != previous) {
                cur2.start();
            }
            pause.setOnClickListener(new ItemActionClickListener(3, actionListener, item));
            holder2.cancelButton.setOnClickListener(new SettingsDialogClickListener(1, actionListener, item));
            Context context = holder2.itemView.getContext();
            long bytes;
            long totalSpeed;
            // Bytes done is the sum, over each piece, of curBytes minus that piece's start from
            // pieceStart. Speed is the sum of the piece speeds. Example: pieces starting at 0 and
            // 500 with curBytes 300 and 650 give 300 + 150 = 450 bytes. With no pieces, both
            // values stay 0.
            if (item.pieces.size() > 0) {
                ArrayList pieces = item.pieces;
                int size = pieces.size();
                int index = 0;
                bytes = 0L;
                totalSpeed = 0L;
                while (index < size) {
                    Object o = pieces.get(index);
                    index++;
                    DownloadPiece segment = (DownloadPiece) o;
                    bytes = segment.curBytes - item.info.pieceStart(segment) + bytes;
                    totalSpeed += segment.speed;
                }
            } else {
                bytes = 0L;
                totalSpeed = 0L;
            }
            Pattern pattern = FormatPatterns.pattern;
            long remaining = item.info.totalBytes - bytes;
            long eta;
            // The checks run in order. An unknown size (totalBytes of 0 or less) gives -1 before
            // any subtraction is trusted. Nothing remaining gives 0, even at zero speed. Zero
            // speed gives -1, which keeps the division from dividing by zero. Otherwise the value
            // is the floor of remaining over speed: total 2000, done 450 and speed 500 give 1550 /
            // 500 = 3. -1 is printed as ∞.
            if (item.info.totalBytes <= 0L) {
                eta = -1L;
            } else if (remaining <= 0L) {
                eta = 0L;
            } else if (totalSpeed <= 0L) {
                eta = -1L;
            } else {
                eta = remaining / totalSpeed;
            }
            // Only status 192 gets the progress template with time left and speed. Every other
            // status gets the queued template with a label.
            boolean isRunning = item.info.status == 192;
            if (isRunning) {
                bar.setVisibility(View.VISIBLE);
                // A known size gives a determinate bar; a total of 0 or less makes the bar
                // indeterminate.
                if (item.info.totalBytes > 0) {
                    // bytes is a long, so bytes * 100 is computed in long arithmetic before the
                    // division, and only the percentage is cast to int. Example: 450 of 2000 gives
                    // 45000 / 2000 = 22.
                    int progress = (int) ((bytes * 100) / item.info.totalBytes);
                    bar.setIndeterminate(false);
                    bar.setProgress(progress);
                } else {
                    bar.setIndeterminate(true);
                }

                String a = Formatter.formatFileSize(context, bytes);
                // Only a total of exactly -1 shows the not-available string; any other total is
                // formatted as a size.
                statusView.setText(context.getString(R.string.download_queued_progress_template, a, item.info.totalBytes == -1L ? context.getString(R.string.not_available) : Formatter.formatFileSize(context, item.info.totalBytes), eta == -1L ? "∞" : DurationFormatter.format(context, eta), Formatter.formatFileSize(context, totalSpeed)));
            } else {
                String string;
                // Each listed status code picks its label string. Unlisted codes get an empty
                // label, so a recycled row never shows a stale one.
                if (item.info.status == 197) {
                    string = context.getString(R.string.pause);
                } else if (item.info.status == 198) {
                    string = context.getString(R.string.stopped);
                } else if (item.info.status == 190) {
                    string = context.getString(R.string.pending);
                } else if (item.info.status == 195) {
                    string = context.getString(R.string.waiting_for_network);
                } else if (item.info.status == 194) {
                    string = context.getString(R.string.waiting_for_retry);
                } else if (item.info.status == 193) {
                    string = context.getString(R.string.downloading_metadata);
                } else { string = ""; }

                // Status 193 keeps an indeterminate bar visible; every other non-running status
                // hides it.
                if (item.info.status == 193) {
                    bar.setVisibility(View.VISIBLE);
                    bar.setIndeterminate(true);
                } else {
                    bar.setVisibility(View.GONE);
                }
                statusView.setText(context.getString(R.string.download_queued_template, Formatter.formatFileSize(context, bytes), item.info.totalBytes == -1L ? context.getString(R.string.not_available) : Formatter.formatFileSize(context, item.info.totalBytes), string));
            }
        }
        if (holder instanceof FinishedViewHolder) {
            final FinishedViewHolder holder3 = (FinishedViewHolder) holder;
            final MenuActionListener actionListener2 = (MenuActionListener) this.actionListener;
            TextView downloadTypeView = holder3.downloadTypeView;
            holder3.bind(item);
            Context context2 = holder3.itemView.getContext();

            holder3.menuButton.setOnClickListener(new EpisodeClickListener(4, actionListener2, item));
            // Tapping the card starts StatusClickListener's media lookup for this item.
            holder3.itemCard.setOnClickListener(new StatusClickListener(context2, item, holder3));

            AppUtils.loadImage(context2, holder3.coverView, item.info.coverUrl);
            // Type "0" shows the movies label, and "1" or "2" the episode label. Any other value
            // clears the text, so a recycled row never keeps an old label.
            if (item.info.type.equals("0")) {
                downloadTypeView.setText(context2.getResources().getString(R.string.movies));
            } else if (item.info.type.equals("1") || item.info.type.equals("2")) {
                downloadTypeView.setText(context2.getResources().getString(R.string.episode));
            } else {
                downloadTypeView.setText("");
            }

            TextView statusView = holder3.statusView;
            // Finished rows pass an empty prefix where error rows put the host.
            statusView.setText(context2.getString(R.string.download_finished_template, "", item.info.totalBytes == -1 ? context2.getString(R.string.not_available) : Formatter.formatFileSize(context2, item.info.totalBytes)));
        }
        if (holder instanceof ErrorViewHolder) {
            final ErrorViewHolder holder4 = (ErrorViewHolder) holder;
            final DownloadActionListener actionListener3 = (DownloadActionListener) this.actionListener;
            TextView errorView = holder4.errorView;
            holder4.bind(item);
            Context context3 = holder4.itemView.getContext();
            holder4.resumeButton.setOnClickListener(new ItemClickListener(actionListener3, item, 0));
            holder4.menuButton.setOnClickListener(new MovieClickListener(2, actionListener3, item));
            String obj = item.info.url;
            Pattern pattern = FormatPatterns.pattern;

            String base = null;
            try {
                String host = new URL(obj).getHost();
                if (host != null) {
                    base = host.replaceAll("^www\\.", "");
                }
            } catch (MalformedURLException e) {
                // no host to show for an invalid URL
            }

            String a = base != null ? base : "";
            a = a.isEmpty() ? a : a + " \u2022 "; // the host stands apart from the size, as the queued rows' parts do
            TextView statusView = holder4.statusView;
            statusView.setText(context3.getString(R.string.download_finished_template, a, item.info.totalBytes == -1 ? context3.getString(R.string.not_available) : Formatter.formatFileSize(context3, item.info.totalBytes)));
            // The error line shows only when isClientOrServerError accepts the status and a
            // message exists. Otherwise it is hidden, so a recycled row never shows an old error.
            if (HttpStatusUtils.isClientOrServerError(item.info.status) && item.info.error != null) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(context3.getString(R.string.error_template, item.info.error));
                return;
            }
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of getItemViewType: 1 inflates the finished layout, 2 the error layout, and any
     * other value the queue layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return viewType != 2 ? new ActiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_list_queue, parent, false)) : new ErrorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_list_error, parent, false));
        }
        return new FinishedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_list_finish, parent, false));
    }

    /**
     * Key provider for the selection layer that uses the item itself as the key. getKey yields
     * null past the list end through itemAt, and getPosition relies on id equality, so a
     * re-fetched item with the same id maps to its row.
     */
    public static final class DownloadPositionProvider extends KeyProvider {
        public final ItemSource<DownloadItem> listSource;

        public DownloadPositionProvider(ItemSource<DownloadItem> listSource) {
            super(0);
            this.listSource = listSource;
        }

        @Override
        public final Object getKey(int i) {
            return (DownloadItem) this.listSource.itemAt(i);
        }

        @Override
        public final int getPosition(Object obj) {
            return this.listSource.indexOf((DownloadItem) obj);
        }
    }

    /**
     * Maps a touch to the row beneath it. Returns null when the touch hits no child or a holder
     * that is not a BaseViewHolder.
     */
    public static final class DownloadSelectionProvider extends ItemLookup<DownloadItem> {
        public final RecyclerView recyclerView;

        public DownloadSelectionProvider(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public final ItemLookup.Details<DownloadItem> getDetails(MotionEvent e) {
            View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(child);
                if (viewHolder instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                    DownloadItem item = holder.item;
                    // getBindingAdapterPosition can be RecyclerView.NO_POSITION while the list is
                    // updating, and item is null for a holder that has never been bound.
                    return new DownloadItemDetails(holder.getBindingAdapterPosition(), item);
                }
            }
            return null;
        }
    }

    /**
     * Position and key captured at touch time; they are not refreshed if the list changes
     * afterwards.
     */
    public static final class DownloadItemDetails extends ItemLookup.Details {
        public final DownloadItem item;
        public final int position;

        public DownloadItemDetails(int position, DownloadItem item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public final int getPosition() {
            return this.position;
        }

        @Override
        public final Object getKey() {
            return this.item;
        }
    }

    /** Shows the given downloads (submitList), as the downloads list's rx consumer hands them over. */
    public final void setItems(java.util.List items) {
        // submitList diffs off the main thread and swaps the list later, so getCurrentList,
        // indexOf and itemAt can still see the old list right after this call.
        submitList(items);
    }
}
