package app.comment2;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.elsator.R;

import app.comment.CommentPostResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The popup menu of a comment row: "Delete" removes the comment on the backend and from the list;
 * CommentDeleteCallback toasts the result and tells the adapter's delete listener.
 */
public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentAdapter adapter;
    public final CommentPostResponse comment;

    public CommentMenuListener(CommentAdapter adapter, CommentPostResponse comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.delete_menu) {
            return false;
        }
        adapter.viewModel.repository.deleteMediaComments(String.valueOf(comment.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A deleted comment leaves the open list at once (the movie's sheet reads it no more). It is found by its id:
                // the list may have been read again while the menu was open (the series sheet opened again first shows the
                // comments it showed before), and its rows are then other objects for the same comments.
                .doOnNext(deleted -> {
                    adapter.items.removeIf(listed -> java.util.Objects.equals(listed.getId(), comment.getId()));
                    adapter.notifyDataSetChanged();
                })
                .subscribe(new CommentDeleteCallback(adapter));
        return true;
    }
}
