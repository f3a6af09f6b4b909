package bookmarks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The download browser's bookmarks list as its row menu uses it: a row's holder hands the chosen
 * menu item with the row's bookmark to the screen's listener.
 */
public class BookmarkAdapter {

    /** The screen that acts on a row's menu choice (open, edit, share, delete). */
    public interface ClickListener {
        void onItemMenuClicked(int menuId, BookmarkData bookmark);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
        }
    }
}
