/*
 * Receives the result of posting a comment from the anime details screen. On success it shows a
 * toast, clears the input, asks the activity's view model to reload comments for the episode, and
 * registers a fresh DetailsCommentsObserver, kept as the list's tag, that redraws the list when
 * the comments arrive. On failure it only shows a toast.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.comment.CommentPostResponse;

public final class AnimeCommentSubmitter implements io.reactivex.rxjava3.core.Observer {

    public final AnimeDetailsActivity activity;
    public final EditText commentInput;

    /**
     * Kept as text and parsed with Integer.parseInt on success, so a non-numeric value throws
     * NumberFormatException there.
     */
    public final String episodeId;
    public final RecyclerView commentsList;

    public AnimeCommentSubmitter(AnimeDetailsActivity animeDetailsActivity, EditText editText,
                          String str, RecyclerView recyclerView) {
        this.activity = animeDetailsActivity;
        this.commentInput = editText;
        this.episodeId = str;
        this.commentsList = recyclerView;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(Object response) {
        CommentPostResponse commentPostResponse = (CommentPostResponse) response;
        Toast.makeText(this.activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        this.commentInput.setText("");

        this.activity.animeViewModel.loadComments(
                Integer.parseInt(this.episodeId));
        // A new observer is registered on every successful post; the one an earlier post added
        // for this list (kept as the list's tag) is removed first, and the sheet's own stays.
        Object previous = this.commentsList.getTag();
        if (previous instanceof DetailsCommentsObserver) {
            this.activity.animeViewModel.comments.removeObserver((DetailsCommentsObserver) previous);
        }
        this.commentsList.setTag(new DetailsCommentsObserver(
                AnimeCommentSubmitter.this, this.commentsList));
        // Observing with the activity as lifecycle owner ties the observer to the activity, so
        // updates stop once it is destroyed.
        this.activity.animeViewModel.comments.observe(this.activity, (DetailsCommentsObserver) this.commentsList.getTag());
    }

    @Override
    public final void onError(Throwable th) {
        // The typed text stays in the input, and no reload or observer change happens.
        Toast.makeText(this.activity, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}
