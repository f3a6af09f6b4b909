/*
 * Receives the result of posting a comment from a details fragment's comments section, reaching
 * the fragment through the CommentsLoadedCallback that holds it. On success it shows a toast,
 * clears the input and fetches the episode's comments again.
 */
package app.dralavan.listeners;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentPostResponse;

public final class MovieCommentSubmitter implements io.reactivex.rxjava3.core.Observer {
    public final EditText commentInput;
    public final CommentsLoadedCallback outer;
    /**
     * The same episode id the CommentsLoadedCallback held, passed unchanged to the refetch.
     */
    public final Integer episodeId;
    public final RecyclerView commentsList;

    public MovieCommentSubmitter(CommentsLoadedCallback commentsCallback, EditText editText,
                          Integer num, RecyclerView recyclerView) {
        this.outer = commentsCallback;
        this.commentInput = editText;
        this.episodeId = num;
        this.commentsList = recyclerView;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        CommentPostResponse commentPostResponse = (CommentPostResponse) response;
        DetailsFragment.DetailsViewHolder viewHolder = this.outer.holder;
        Toast.makeText(
                viewHolder.fragment.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        this.commentInput.setText("");

        // The refetch runs on the io scheduler and delivers on the Android main thread, so the
        // reload observer may update views directly.
        DetailsFragment fragment = viewHolder.fragment;

        // Fetches the comments for the same episode with the stored token and hands the result to
        // a CommentsReloadObserver built around this submitter.
        fragment.itemManager.repository.getEpisodeComments(
                this.episodeId, fragment.settings.get().token).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new CommentsReloadObserver(MovieCommentSubmitter.this));
    }

    /**
     * Errors show a short message and keep the typed text so the post can be retried.
     */
    @Override
    public final void onError(Throwable th) {
        Toast.makeText(
                this.outer.holder.fragment.context, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}
