/*
 * Runs after a comment is posted. It shows a confirmation toast, hides the keyboard, clears the
 * input, asks the view model to reload comments for the numeric id, and attaches a fresh observer
 * to the comments LiveData so the list updates. onNext does all the work; onSubscribe, onComplete
 * and onError are empty, so a failed post changes nothing on screen and leaves the typed text in
 * place.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentPostResponse;
import app.ui.listeners.ActionObserver;
import app.util2.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

public final class CommentPostCallback implements Observer {

    public final SerieDetailsActivity activity;
    public final EditText commentInput;
    public final String commentId;
    public final RecyclerView commentList;

    public CommentPostCallback(SerieDetailsActivity activity, EditText commentInput, String commentId, RecyclerView commentList) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.commentId = commentId;
        this.commentList = commentList;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(Object obj) {
        // The response is cast but none of its fields are read; reaching onNext is what counts as
        // success.
        CommentPostResponse data = (CommentPostResponse) obj;
        SerieDetailsActivity activity = this.activity;

        int initialState = SerieDetailsActivity.INITIAL_STATE;

        AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        // hideSoftInputFromWindow needs the token of a focused view's window; with nothing focused
        // the keyboard step is skipped.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        this.commentInput.setText("");

        // commentId must hold a decimal integer, else parseInt throws NumberFormatException here,
        // after the input has already been cleared.
        int id = Integer.parseInt(this.commentId);
        activity.serieDetailViewModel.loadComments(id);

        // The comment list is reloaded for this id, and the new list is observed so that
        // commentList is refreshed. The observer an earlier post added for this list (kept as the
        // list's tag) is removed first; the sheet's own CommentsObserver stays.
        ActionObserver observer = new ActionObserver(2, this, this.commentList);
        Object previous = this.commentList.getTag();
        if (previous instanceof ActionObserver) {
            activity.serieDetailViewModel.comments.removeObserver((ActionObserver) previous);
        }
        this.commentList.setTag(observer);
        // The observer is bound to the activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        activity.serieDetailViewModel.comments.observe(activity, observer);
    }

    @Override
    public final void onError(Throwable e) {}
}
