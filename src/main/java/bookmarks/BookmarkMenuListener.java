package bookmarks;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/** A bookmark row's popup menu (MediaActionClickListener kind 1): the choice goes to the row's listener. */
public class BookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BookmarkAdapter.ViewHolder holder;
    public final BookmarkData bookmark;

    public BookmarkMenuListener(BookmarkAdapter.ViewHolder holder, BookmarkData bookmark) {
        this.holder = holder;
        this.bookmark = bookmark;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (holder.listener != null) {
            holder.listener.onItemMenuClicked(item.getItemId(), bookmark);
        }
        return true;
    }
}
