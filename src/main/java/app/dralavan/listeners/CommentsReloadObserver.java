package app.dralavan.listeners;

import androidx.recyclerview.widget.RecyclerView;

import responses.SerieResponse;

/**
 * The episode's comments loaded again after a comment was posted (MovieCommentSubmitter): they go into
 * the details fragment's comment adapter, as CommentsLoadedCallback loads them, and the list scrolls to
 * the newest one.
 */
public final class CommentsReloadObserver implements io.reactivex.rxjava3.core.Observer {
    public final MovieCommentSubmitter submitter;

    public CommentsReloadObserver(MovieCommentSubmitter submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object response) {
        SerieResponse serieResponse = (SerieResponse) response;
        DetailsFragment fragment = submitter.outer.holder.fragment;
        fragment.commentAdapter.setup(serieResponse.getComments(), fragment.context, fragment.lifecycleOwner, fragment.itemManager);
        RecyclerView list = submitter.commentsList;
        list.setAdapter(fragment.commentAdapter);
        list.smoothScrollToPosition(Math.max(0, fragment.commentAdapter.getItemCount() - 1));
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
