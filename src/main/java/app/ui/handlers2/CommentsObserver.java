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

public final class CommentsObserver implements Observer {

    public final SerieDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton addButton;
    public final EditText inputField;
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
    }

    @Override
    public final void onChanged(Object commentsResponse) {
        SerieDetailsActivity activity = this.activity;
        SerieResponse response = (SerieResponse) commentsResponse;
        // The same adapter instance is refilled on every emission and then attached again.
        activity.progressTracker.setup(response.getItems(), activity, activity.cacheRepository, activity.movieService);
        recyclerView.setAdapter(activity.progressTracker);

        // The empty view follows the adapter's count, while the label below uses the raw list
        // size. For example, 3 items give "3 " followed by the comments_size string.
        if (activity.progressTracker.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        countView.setText(response.getItems().size() + " " + activity.getString(R.string.comments_size));
        // Each emission sets a new listener, which replaces the previous one, so the button always
        // posts with this observer's mediaId and list.
        addButton.setOnClickListener(new CommentClickListener(activity, inputField, this.mediaId, recyclerView, 0));
    }
}
