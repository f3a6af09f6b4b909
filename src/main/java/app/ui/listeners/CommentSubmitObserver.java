/*
 * Handles the result of posting a comment from the movie details screen. On success it hides the
 * keyboard, confirms with a toast and clears the input. It then requests the movie's comments
 * twice: once through the activity's repository into a no-op observer, and once through the view
 * model, whose result is written to commentsLiveData. A ListObserver tied to the activity receives
 * that LiveData and updates the comment list. A failed post only shows a toast.
 */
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

public final class CommentSubmitObserver implements io.reactivex.rxjava3.core.Observer<app.comment.CommentPostResponse> {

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
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(app.comment.CommentPostResponse response) {
        MovieDetailsActivity activity = owner.activity;
        View view = activity.getCurrentFocus();
        // getCurrentFocus returns null when no view holds focus; there is then no window token to
        // hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        app.util2.AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        commentInput.setText(null);

        app.catalog.ItemManager activityRepository = activity.mediaRepository;
        // movieId must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException inside onNext.
        int commentMovieId = Integer.parseInt(movieId);
        String activityToken = activity.settingsManager.getSettings().apiToken;
        // This request runs on the computation scheduler, and EmptySingleObserver discards its
        // result, so nothing on screen depends on it.
        activityRepository.repository.getMediaDetailComments(commentMovieId, activityToken)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EmptySingleObserver());

        MovieDetailViewModel viewModel = activity.viewModel;
        int refreshMovieId = Integer.parseInt(movieId);
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.compositeDisposable;
        app.catalog.ItemManager viewModelRepository = viewModel.mediaRepository;
        String viewModelToken = viewModel.settingsManager.getSettings().apiToken;
        io.reactivex.rxjava3.core.Observable commentsRequest = viewModelRepository.repository.getMediaDetailComments(refreshMovieId, viewModelToken)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        androidx.lifecycle.MutableLiveData<responses.SerieResponse> commentsData = viewModel.commentsLiveData;
        // setValue must be called on the main thread, which the observeOn(mainThread) above
        // provides.
        io.reactivex.rxjava3.functions.Consumer<responses.SerieResponse> valueCallback = commentsData::setValue;
        // Failures go to DetailErrorHandler instead of the LiveData.
        failures.DetailErrorHandler errorCallback = new failures.DetailErrorHandler(viewModel, 0);
        io.reactivex.rxjava3.disposables.Disposable commentsObserver = commentsRequest.subscribe(valueCallback, errorCallback);

        // Keeping the subscription in the view model's CompositeDisposable ties its disposal to
        // that container.
        disposables.add(commentsObserver);
        // A new CommentsRefreshObserver is registered on every successful post, so repeated posts
        // would add more observers to the same LiveData; those of earlier posts are removed first.
        activity.viewModel.commentsLiveData.removeObservers(activity);
        // With the activity as LifecycleOwner, values arrive only while it is started, and the
        // observer is removed when it is destroyed.
        activity.viewModel.commentsLiveData.observe(activity, new ListObserver(this, commentList));
    }


    @Override
    public void onError(Throwable e) {
        app.util2.AppUtils.showToast(owner.activity.getApplicationContext(), "Failed to add comment");
    }
}
