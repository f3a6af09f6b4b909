/*
 * Reports the result of a comment-delete request to the user. On success it shows a toast and
 * calls the adapter's listener so the owner can reload; on error it shows a failure toast.
 */
package app.comment2;

import android.annotation.SuppressLint;
import android.widget.Toast;

import api.model.FavoriteState;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.elsator.R;

public final class CommentDeleteCallback implements Observer {
    public final CommentAdapter adapter;

    public CommentDeleteCallback(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(Object response) {
        FavoriteState state = (FavoriteState) response;
        // adapter.context is the context stored by CommentAdapter.setup, so the adapter must be
        // set up before a delete result arrives.
        Toast.makeText(adapter.context, R.string.comment_deleted, Toast.LENGTH_SHORT).show();
        CommentAdapter.OnDeleteListener listener = adapter.listener;
        // The listener may be null: the success toast still shows, but nothing reloads.
        if (listener != null) {
            listener.onDeleted();
        }
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(adapter.context, R.string.comment_not_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}
