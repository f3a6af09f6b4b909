/*
 * RxJava observer that reloads comments after a post from the comment submitter and jumps to the
 * newest one. It reaches the details fragment through the submitter's outer holder, passes the new
 * comments to the shared adapter, scrolls, then refreshes. Errors and completion are ignored.
 */
package app.dralavan.listeners;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.comment2.CommentAdapter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import responses.SerieResponse;
import app.comment.CommentPostResponse;

public final  class ScrollToEndCallback implements Observer<SerieResponse> {

    public final MovieCommentSubmitter holder;


    public ScrollToEndCallback(MovieCommentSubmitter dialog) {
        this.holder = dialog;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SerieResponse response) {
        MovieCommentSubmitter holder = this.holder;
        CommentAdapter commentAdapter = holder.outer.holder.owner.commentAdapter;
        List<CommentPostResponse> comments = response.getComments();
        DetailsFragment owner = holder.outer.holder.owner;

        commentAdapter.setup(comments, owner.context, owner.commentPresenter, owner.itemManager);
        RecyclerView recyclerView = holder.commentsList;
        // Targets the last item, e.g. 12 comments gives position 11; with an empty list the target
        // is -1, and the recycler view must already have an adapter.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        holder.outer.holder.owner.commentAdapter.refresh();

    }

    @Override
    public void onError(Throwable th) {
    }
}
