/*
 * Shows the resume bar on the series details screen when a progress record matches. The record
 * must have a TMDB id and a resume position, the id must equal the shown item's, and the device id
 * must equal this device's. A match fills the bar with the watched percentage and shows the
 * remaining time. Any other record resets and hides the bar, layout and time label, and errors are
 * ignored.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.view.View;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import api.model.ProgressInfo;
import app.util2.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.SerieItem;

public final class WatchProgressCallback implements Observer {

    public final SerieDetailsActivity activity;
    public final SerieItem info;

    public WatchProgressCallback(SerieDetailsActivity activity, SerieItem info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(Object obj) {
        ProgressInfo p = (ProgressInfo) obj;
        SerieDetailsActivity activity = this.activity;
        if (p.getTmdb() != null && p.getResumePosition() != null && p.getTmdb().equals(info.getTmdbId()) && AppUtils.getDeviceId(activity).equals(p.getDeviceId())) {
            int filled = p.getResumePosition().intValue();
            int progress = p.getMovieDuration().intValue();
            // Percentage already watched: for example, 1800 of 3600 gives 180000.0 / 3600 = 50.0,
            // so the bar shows 50. Multiplying by 100.0 first keeps the division in double
            // arithmetic.
            double time = filled * 100.0;
            double total = (double) progress;
            double recent = time / total;
            activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeProgress.setVisibility(View.VISIBLE);
            activity.binding.resumeProgress.setProgress((int) recent);

            // Remaining time is the duration minus the resume position, for example 3600 - 1800 =
            // 1800, formatted by AppUtils.formatTime with true.
            String resume = AppUtils.formatTime(p.getMovieDuration().intValue() - p.getResumePosition(), true);
            activity.binding.resumeTimeRemaining.setText(resume);
            activity.binding.resumeTimeRemaining.setVisibility(View.VISIBLE);
            return;
        }

        // Reset Progress value
        activity.binding.resumeProgress.setProgress(0);
        // Reached for null fields as well as for records from another title or device.
        activity.binding.resumeProgress.setVisibility(View.GONE);
        activity.binding.resumeTimeRemaining.setVisibility(View.GONE);
        activity.binding.resumeLayout.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(Throwable e) {
    }

}
