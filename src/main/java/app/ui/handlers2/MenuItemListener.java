package app.ui.handlers2;

import android.view.MenuItem;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.comment2.CommentAdapter;
import app.observers.ViewModelObserver;
import app.player.intents.DownloadItem;
import app.player.intents.DownloadListAdapter;

/**
 * Shared listener for a comment deletion, a listener-set event and a popup
 * menu item click; {@code first}/{@code second} carry the captured objects.
 */
public final class MenuItemListener implements CommentAdapter.OnDeleteListener, androidx.media3.common.util.ListenerSet.Event, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final Object first;
    public final Object second;

    /**
     * The interface method that runs fixes the expected types. onDeleted needs
     * SerieDetailsActivity and a numeric String id. invoke needs AnalyticsListener.EventTime and MediaLoadData.
     * onMenuItemClick needs MenuActionListener and DownloadItem.
     */
    public MenuItemListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDeleted() {
        SerieDetailsActivity s = (SerieDetailsActivity) first;
        String itemId = (String) second;
        // A non-numeric id throws NumberFormatException before anything is deleted.
        s.serieDetailViewModel.deleteComment(Integer.parseInt(itemId));
        s.serieDetailViewModel.deleteResult.observe(s, new ViewModelObserver(s, 1));
    }

    @Override
    public void invoke(Object o) {
        androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime box = (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) first;
        androidx.media3.exoplayer.source.MediaLoadData cards = (androidx.media3.exoplayer.source.MediaLoadData) second;
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) o).onDownstreamFormatChanged(box, cards);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DownloadListAdapter.MenuActionListener menuActionListener = (DownloadListAdapter.MenuActionListener) first;
        DownloadItem downloadItem = (DownloadItem) second;
        // With a null listener the click is still consumed but does nothing.
        if (menuActionListener != null) {
            menuActionListener.onMenuAction(menuItem.getItemId(), downloadItem);
        }
        // Returning true marks the menu click as handled.
        return true;
    }
}
