/*
 * Rebuilds the comments section each time the observed SerieResponse changes. It hands the
 * comments to the activity's downloadManager adapter, reattaches that adapter to the RecyclerView,
 * toggles the empty placeholder, writes the count label and rebinds the submit button. Each change
 * replaces the button's listener, so at most one submit handler is active at a time.
 */
package app.dralavan.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.ui.handlers2.CommentSubmitClickListener;
import responses.SerieResponse;

public final class CommentsObserver implements androidx.lifecycle.Observer {
    public final AnimeDetailsActivity activity;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton fab;
    public final EditText input;
    public final String animeId;

    public CommentsObserver(AnimeDetailsActivity activity, RecyclerView recycler, LinearLayout emptyView, TextView countText, FloatingActionButton fab, EditText input, String animeId) {
        this.activity = activity;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countText = countText;
        this.fab = fab;
        this.input = input;
        this.animeId = animeId;
    }

    @Override
    public final void onChanged(Object obj) {
        SerieResponse serieResponse = (SerieResponse) obj;
        this.activity.downloadManager.setComments(serieResponse.getComments(), this.activity, this.activity.adLoader, this.activity.authRepository);
        this.recycler.setAdapter(this.activity.downloadManager);
        // Emptiness is judged from the adapter's count after setComments, not from the response
        // list.
        if (this.activity.downloadManager.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

        // The count comes from the raw comments list: three comments give "3 " followed by the
        // comments_size string.
        String concat = serieResponse.getComments().size() +
                " " +
                activity.getString(R.string.comments_size);
        this.countText.setText(concat);

        // The listener is rebuilt on every change with the same input, id and list, so a tap
        // always uses the current adapter state.
        this.fab.setOnClickListener(new CommentSubmitClickListener(
        this.activity, this.input, this.animeId, this.recycler, 1));
    }
}
