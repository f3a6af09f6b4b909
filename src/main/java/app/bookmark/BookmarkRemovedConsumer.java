package app.bookmark;

import android.content.Intent;

import entity.Bookmark;
import io.reactivex.functions.Consumer;
import resultflow.ResultHost;

/** The bookmark delete's success: the deleted bookmark goes back to the screen as the result. */
public final class BookmarkRemovedConsumer implements Consumer<Object> {

    public final BookmarkViewModel model;
    public final Bookmark bookmark;

    public BookmarkRemovedConsumer(BookmarkViewModel model, Bookmark bookmark) {
        this.model = model;
        this.bookmark = bookmark;
    }

    @Override
    public void accept(Object removedRows) {
        Intent intent = new Intent("result_action_delete_bookmark");
        intent.putExtra("bookmark", bookmark);
        model.sendResult(intent, ResultHost.ResultCode.OK);
    }
}
