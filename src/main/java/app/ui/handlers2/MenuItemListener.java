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
public final class MenuItemListener implements CommentAdapter.OnDeleteListener, l2.m_2.a_2, p.o0_2.a_2 {

    public final Object first;
    public final Object second;

    /**
     * The interface method that runs fixes the expected types. onDeleted needs
     * SerieDetailsActivity and a numeric String id. invoke needs q2.b_2.a_2 and c3.p_2.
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
        s.serieDetailViewModel.deleteResult.e(s, new ViewModelObserver(s, 1));
    }

    @Override
    public void invoke(Object o) {
        q2.b_2.a_2 box = (q2.b_2.a_2) first;
        c3.p_2 cards = (c3.p_2) second;
        ((q2.b_2) o).E(box, cards);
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
