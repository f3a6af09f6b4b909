package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

/**
 * Handles the response to a posted comment: it clears the input, then reloads the comment list.
 */
public final class CommentSubmitObserver implements bg.h_2<comments.CommentResult> {

    public final CommentsLoadObserver owner;
    public final EditText commentInput;
    public final String movieId;
    public final RecyclerView commentList;

    public CommentSubmitObserver(CommentsLoadObserver owner, EditText commentInput,
                                 String movieId, RecyclerView commentList) {
        this.owner = owner;
        this.commentInput = commentInput;
        this.movieId = movieId;
        this.commentList = commentList;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(cg.b_2 d) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void c(comments.CommentResult response) {
        MovieDetailsActivity activity = owner.activity;
        // The soft keyboard can only be hidden through a focused view's window token; with no
        // focused view that step is skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        app.util2.AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        // The input is cleared only on success, so a failed post leaves the typed text in place.
        commentInput.setText(null);

        app.catalog.ItemManager activityRepository = activity.mediaRepository;
        // movieId must be a decimal integer string; otherwise parseInt throws and no refresh
        // happens.
        int commentMovieId = Integer.parseInt(movieId);
        String activityToken = activity.settingsManager.getSettings().apiToken;
        // This fetch is observed by EmptySingleObserver, so its result is ignored. The refresh the
        // screen actually shows comes from the view model request below.
        activityRepository.api.getMovieComments(commentMovieId, activityToken)
                .h(tg.a_2.c).f(ag.a_2.a()).d(new EmptySingleObserver());

        MovieDetailViewModel viewModel = activity.viewModel;
        int refreshMovieId = Integer.parseInt(movieId);
        cg.a_2 disposables = viewModel.compositeDisposable;
        app.catalog.ItemManager viewModelRepository = viewModel.mediaRepository;
        String viewModelToken = viewModel.settingsManager.getSettings().apiToken;
        bg.f_2 commentsRequest = viewModelRepository.api.getMovieComments(refreshMovieId, viewModelToken)
                .h(tg.a_2.b).f(ag.a_2.a());
        androidx.lifecycle.w_2<responses.SerieResponse> commentsData = viewModel.commentsLiveData;
        com.google.firebase.messaging.d0_2 valueCallback = new com.google.firebase.messaging.d0_2(commentsData, 2);
        failures.DetailErrorHandler errorCallback = new failures.DetailErrorHandler(viewModel, 0);
        hg.f_2 commentsObserver = new hg.f_2<>(valueCallback, errorCallback);
        commentsRequest.d(commentsObserver);
        disposables.a(commentsObserver);
        // A new CommentsRefreshObserver is registered on every successful post, so repeated posts
        // add more observers to the same LiveData.
        activity.viewModel.commentsLiveData.e(activity, new CommentsRefreshObserver(this, commentList));
    }


    @Override
    public void onError(Throwable e) {

    }
}
