/*
 * Receives loaded comments for a details fragment row and fills the fragment's one shared comment
 * adapter. It then toggles the empty view, writes the count, and binds the add button to a
 * MultiActionClickListener of kind 2 that carries this callback, the input, the episode id and the
 * list. The button is bound on failure too, so posting stays possible when loading fails.
 */
package app.dralavan.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import responses.SerieResponse;
import app.ui.listeners.MultiActionClickListener;

public final class CommentsLoadedCallback implements io.reactivex.rxjava3.core.Observer {
    public final LinearLayout emptyView;
    public final FloatingActionButton addCommentButton;

    public final TextView commentCount;
    public final RecyclerView commentsList;
    public final DetailsFragment.DetailsViewHolder holder;
    public final EditText commentInput;
    /**
     * Episode id forwarded to the add button's listener.
     */
    public final Integer episodeId;

    public CommentsLoadedCallback(DetailsFragment.DetailsViewHolder viewHolder, RecyclerView recyclerView,
                           LinearLayout linearLayout, TextView textView, FloatingActionButton floatingActionButton, EditText editText, Integer num) {
        this.holder = viewHolder;
        this.commentsList = recyclerView;
        this.emptyView = linearLayout;
        this.commentCount = textView;
        this.addCommentButton = floatingActionButton;
        this.commentInput = editText;
        this.episodeId = num;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        SerieResponse serieResponse = (SerieResponse) response;
        DetailsFragment fragment = this.holder.fragment;

        // The adapter belongs to the fragment and is set up again with each response before it is
        // attached to this list.
        fragment.commentAdapter.setup(
                serieResponse.getComments(), this.holder.fragment.context,
                this.holder.fragment.lifecycleOwner, this.holder.fragment.itemManager);

        this.commentsList.setAdapter(this.holder.fragment.commentAdapter);
        // Emptiness is taken from the adapter after setup, not from the response list.
        if (this.holder.fragment.commentAdapter.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        int size = serieResponse.getComments().size();
        TextView textView = this.commentCount;
        // Uses the response size directly: three comments give "3 Comments".
        textView.setText(size + " Comments");
        this.addCommentButton.setOnClickListener(new MultiActionClickListener(
                CommentsLoadedCallback.this, this.commentInput, this.episodeId, this.commentsList,
                2));
    }

    @Override
    public final void onError(Throwable th) {
        Log.e("CommentsLoadedCallback", "Loading comments failed", th);
        // On failure the count text and the adapter keep whatever they held before; only the empty
        // view is shown.
        this.emptyView.setVisibility(View.VISIBLE);
        this.addCommentButton.setOnClickListener(new MultiActionClickListener(
                CommentsLoadedCallback.this, this.commentInput, this.episodeId, this.commentsList,
                2));
    }

    @Override
    public final void onComplete() {
    }
}
