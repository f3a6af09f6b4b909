/*
 * Shows the series' comment count in the details header once a SerieResponse arrives. A non-empty
 * list sets commentsTotal to the label string followed by the formatted size, and an empty list
 * hides the whole comments section. Errors and completion are ignored.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.util2.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import responses.SerieResponse;

public final class ConsumerCallback implements Observer {

    public final SerieDetailsActivity activity;

    public ConsumerCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(Object obj) {
        SerieResponse comments = (SerieResponse) obj;
        SerieDetailsActivity activity = this.activity;
        if (!comments.getComments().isEmpty()) {

            // Example: 3 comments give the comment_size_views text followed by
            // AppUtils.formatCount(3).
            String comment = activity.getString(R.string.comment_size_views) + AppUtils.formatCount(Integer.valueOf(comments.getComments().size()));
            activity.binding.commentsTotal.setText(comment);
        } else {
            // 8 is View.GONE, so the section also takes no space in the layout.
            activity.binding.commentsLayout.setVisibility(8);
        }
    }

    @Override
    public final void onError(Throwable e) {}
}
