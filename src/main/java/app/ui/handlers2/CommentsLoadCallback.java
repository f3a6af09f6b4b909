package app.ui.handlers2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.responses.SerieResponse;

/**
 * Observer that renders the loaded comments into the RecyclerView, toggles the
 * empty view, shows the comment count and wires the FAB to
 * {@link CommentSubmitClickListener}.
 */
public final class CommentsLoadCallback implements bg.h_2 {

    public final SerieDetailsFragment owner;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton fab;
    public final EditText input;
    public final Integer id;

    public CommentsLoadCallback(SerieDetailsFragment owner, RecyclerView recycler, LinearLayout emptyView,
                                TextView countText, FloatingActionButton fab, EditText input, Integer id) {
        this.owner = owner;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countText = countText;
        this.fab = fab;
        this.input = input;
        this.id = id;
    }

    /**
     * Only c renders. a and b leave the views untouched; onError shows a short message for a
     * failed load.
     */
    @Override
    public void a() {
    }

    @Override
    public void b(cg.b_2 d) {
    }

    @Override
    public void c(Object o) {
        SerieResponse response = (SerieResponse) o;
        // The adapter is filled before it is attached, so the first bind already sees the new
        // comments.
        owner.commentsAdapter.setup(response.getComments(), owner.context, owner.mediaRepository, owner.tokenManager);
        recycler.setAdapter(owner.commentsAdapter);
        // The empty view follows getItemCount() of the adapter, while the label below uses the size of the
        // response list.
        if (owner.commentsAdapter.e() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // For example, 3 comments give the text "3 Comments".
        countText.setText(response.getComments().size() + " Comments");
        // The FAB listener is replaced on every load, so submits use this callback's input, id and
        // recycler.
        fab.setOnClickListener(new CommentSubmitClickListener(this, input, id, recycler, 0));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(recycler.getContext(), "Could not load comments", Toast.LENGTH_SHORT).show();
    }
}
