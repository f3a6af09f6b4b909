/*
 * Updates an item row with saved playback progress, acting as an RxJava observer. A record counts
 * only if it has a current position, the adapter's playback state has an id whose string form
 * equals the record's media id, and its device id equals this device's. For such a record the
 * details layout and caption are shown, the bar gets the percentage watched and the caption gets
 * the formatted remaining time. Any other record, or an error, hides just the caption.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.util2.AppUtils;
import app.databinding.RippleItemBinding;
import io.reactivex.rxjava3.core.Observer;
import api.model.ProgressInfo;
import io.reactivex.rxjava3.disposables.Disposable;

public final class NullSafeProgressListener implements Observer {
    public final MovieListAdapter.RewardHandler holder;

    public NullSafeProgressListener(MovieListAdapter.RewardHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressLint("TimberArgCount")
    public void onNext(Object result) {
        // Each emission is cast to ProgressInfo, so the source must emit only that type.
        ProgressInfo progressInfo = (ProgressInfo) result;
        RippleItemBinding binding = holder.binding;

        if (progressInfo.getCurrent() != null
                && holder.adapter.playback.getState().getId() != null
                && String.valueOf(holder.adapter.playback.getState().getId()).equals(progressInfo.getMediaId())
                && progressInfo.getDeviceId().equals(AppUtils.getDeviceId(holder.adapter.context))) {
            // Current 300 of total 1200 gives 25.0; the int cast truncates, so 33.9 would show as
            // 33.
            double progress = (double) progressInfo.getCurrent() * 100 / progressInfo.getTotal();
            binding.layoutDetails.setVisibility(View.VISIBLE);
            binding.captionText.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress((int) progress);
            binding.captionText.setText(AppUtils.formatDuration(com.elsator.ui.animes.ResumeTime.remaining(progressInfo, progressInfo.getTotal().intValue()), true));
        } else {
            binding.captionText.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(Throwable e) {
        holder.binding.captionText.setVisibility(View.GONE);
    }
}
