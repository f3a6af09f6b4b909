/*
 * Fills a comments list screen from a SerieResponse and wires its add button, in one of two ways
 * depending on which callback fires. As a LiveData Observer (onChanged), it puts the response
 * items into the activity's progressTracker adapter and gives the add button a
 * CommentClickListener of kind 0. As an RxJava Observer (onNext), it puts the comments into
 * player's commentAdapter and makes the add button post an episode comment, then reload through a
 * CommentListener. In both paths the empty view shows only when the adapter has no items. The
 * count label reads the list size followed by a localized suffix.
 */
package app.ui.handlers2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import responses.SerieResponse;

public final class CommentsObserver implements Observer, io.reactivex.rxjava3.core.Observer {

    public final SerieDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton addButton;
    public final EditText inputField;
    /**
     * The series media id, or for the episode constructor the episode id as text; every post from
     * this observer is made against it.
     */
    public final String mediaId;

    public CommentsObserver(SerieDetailsActivity activity, RecyclerView recyclerView,
                            LinearLayout emptyView, TextView countView, FloatingActionButton addButton,
                            EditText inputField, String mediaId) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countView = countView;
        this.addButton = addButton;
        this.inputField = inputField;
        this.mediaId = mediaId;
        // player stays null here, and onNext reads player, so an instance built by this
        // constructor fits the onChanged path only.
        this.player = null;
    }

    /** The episode's comments adapter of the series screen, when the dialog shows an episode's comments. */
    public final PlaybackController player;

    /**
     * The episode-comments dialog of a series episode row (DetailsMenuItemListener): the backend's
     * comments of the episode fill the adapter's CommentAdapter; the add button posts an episode comment.
     */
    public CommentsObserver(PlaybackController player, RecyclerView recyclerView,
                            LinearLayout emptyView, TextView countView, FloatingActionButton addButton,
                            EditText inputField, Integer episodeId) {
        // The activity is taken from player so the activity field is set for an episode instance
        // too.
        this.activity = player.activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countView = countView;
        this.addButton = addButton;
        this.inputField = inputField;
        // String.valueOf on a null Integer yields the text "null" rather than throwing.
        this.mediaId = String.valueOf(episodeId);
        this.player = player;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object commentsResponse) {
        SerieResponse response = (SerieResponse) commentsResponse;
        // setItems receives the comments plus player's context, settings and itemManager, and the
        // adapter is set on the list again on every emission.
        player.commentAdapter.setItems(response.getComments(), player.context, player.appSettings, player.itemManager);
        recyclerView.setAdapter(player.commentAdapter);
        // The empty check uses the adapter's count after setItems, not the response list.
        emptyView.setVisibility(player.commentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // For example, three comments give "3 " followed by the localized comments_size text.
        countView.setText(response.getComments().size() + " " + player.context.getString(R.string.comments_size));
        // Each emission replaces any earlier listener with a new lambda capturing inputField and
        // mediaId.
        addButton.setOnClickListener(v -> {
            String message = inputField.getText().toString();
            // String.isEmpty is false for a text of spaces, so such a text is posted.
            if (message.isEmpty()) {
                android.widget.Toast.makeText(player.context, R.string.type_comment, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            // The request runs on io and its result is handled on the main thread, where the field
            // and the toast can be touched.
            player.itemManager.repository.addEpisodeComment(message, mediaId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(posted -> {
                        inputField.setText("");
                        android.widget.Toast.makeText(player.context, R.string.comment_sent, android.widget.Toast.LENGTH_SHORT).show();
                        // A fresh CommentListener in mode 1 reloads the comments for the same id
                        // after a successful post.
                        new listeners.CommentListener(1, player, mediaId).reload();
                    }, throwable -> timber.log.Timber.e(throwable));
        });
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors are only logged; the list, labels and button stay as they were.
        timber.log.Timber.e(throwable);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onChanged(Object commentsResponse) {
        SerieDetailsActivity activity = this.activity;
        SerieResponse response = (SerieResponse) commentsResponse;
        // setup receives the response's items together with the activity, its cache repository and
        // its movie service.
        activity.progressTracker.setup(response.getItems(), activity, activity.cacheRepository, activity.movieService);
        recyclerView.setAdapter(activity.progressTracker);

        if (activity.progressTracker.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        countView.setText(response.getItems().size() + " " + activity.getString(R.string.comments_size));
        // Kind 0 arguments: owner is the activity, primary the input field, secondary the media id
        // and widget the list.
        addButton.setOnClickListener(new CommentClickListener(activity, inputField, this.mediaId, recyclerView, 0));
    }
}
