/*
 * Forwards every RxJava Observer callback, unchanged and in the same order, to a
 * CommentsLoadObserver that it builds from its constructor arguments. It keeps no state of its
 * own, so all behaviour comes from that delegate.
 */
package app.ui.listeners;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * CommentsLoadObserver (fills the movie screen's comment sheet and wires its send button) under
 * the name the comment button's request uses.
 */
public final class StreamingItemClickListener implements Observer<responses.SerieResponse> {
    public final CommentsLoadObserver observer;

    public StreamingItemClickListener(MovieDetailsActivity activity, LinearLayout emptyView, TextView commentCountView,
                                      FloatingActionButton fab, EditText commentInput, String movieId, RecyclerView commentList) {
        // Builds the delegate once per instance, so each subscription needs a new listener.
        this.observer = new CommentsLoadObserver(activity, emptyView, commentCountView, fab, commentInput, movieId, commentList);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Hands the disposable to the delegate, which decides how the subscription is kept or
        // disposed.
        observer.onSubscribe(disposable);
    }

    @Override
    public void onNext(responses.SerieResponse response) {
        observer.onNext(response);
    }

    @Override
    public void onError(Throwable throwable) {
        observer.onError(throwable);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
