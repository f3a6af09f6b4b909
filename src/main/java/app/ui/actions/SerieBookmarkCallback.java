/*
 * Holds two separate callbacks over the same two fields. accept shows a short Snackbar on a
 * BookmarksActivity, worded by how many items the held list contains. run deletes a MediaStub
 * group through a SerieDetailViewModel's repository.
 */
package app.ui.actions;

import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.viewmodels.SerieDetailViewModel;

import bookmarks.BookmarksActivity;

import java.util.List;

import media.MediaStub;

public final class SerieBookmarkCallback implements io.reactivex.rxjava3.functions.Action, io.reactivex.functions.Consumer {
    public final Object fragment;
    public final Object removedItems;

    public SerieBookmarkCallback(Object serieDetailFragment, Object list) {
        this.fragment = serieDetailFragment;
        this.removedItems = list;
    }

    @Override
    public final void accept(Object obj) {
        // The target is the download browser's bookmarks screen (a delete that failed: handlers2.RewardConsumer).
        BookmarksActivity serieDetailFragment = (BookmarksActivity) this.fragment;
        List list = (List) this.removedItems;
        Integer bookmarkRowsNumber = (Integer) obj;
        // The plural form is chosen by the size of the held list, not by the emitted Integer.
        String qt = serieDetailFragment.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, list.size());
        // The duration -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(serieDetailFragment.binding.rootView, qt, -1).show();
    }

    @Override
    public final void run() {
        ((SerieDetailViewModel) this.fragment).repository.deleteGroup((MediaStub) this.removedItems);
    }
}
