/*
 * RxJava observer that reloads the details screen's comment list when a response arrives. Each
 * onNext passes the response's comments to the shared comment adapter with the fragment's context,
 * presenter and item manager, then refreshes it. Completion and errors are ignored, so a failed
 * load leaves the list as it was.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;

import app.comment2.CommentAdapter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import responses.SerieResponse;

public final  class PlaylistLoadCallback implements Observer<SerieResponse> {

    public final DetailsFragment.DetailsViewHolder holder;


    public PlaylistLoadCallback(DetailsFragment.DetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onNext(SerieResponse response) {
        DetailsFragment.DetailsViewHolder holder = this.holder;
        CommentAdapter commentAdapter = holder.owner.commentAdapter;
        DetailsFragment owner = holder.owner;
        // The adapter is set up with the new comments before refresh redraws the list.
        commentAdapter.setup(response.getComments(), owner.context, owner.commentPresenter, owner.itemManager);
        holder.owner.commentAdapter.refresh();
    }

    @Override
    public void onError(Throwable th) {
    }
}
