/*
 * Shows a row's saved playback progress, acting as an RxJava observer. An emitted record, which
 * may be null, is displayed only when it has a current position, belongs to the media id in the
 * adapter's playback state (compared as strings), and was saved on this device. Otherwise, and on
 * error, the caption is hidden while the details layout keeps its visibility.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.util2.AppUtils;
import app.databinding.RippleItemBinding;
import io.reactivex.rxjava3.core.Observer;
import api.model.ProgressInfo;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer that shows the saved playback progress of the item
 */
public final class ProgressListener implements Observer {
    public final MovieListAdapter.RewardHandler holder;

    public ProgressListener(MovieListAdapter.RewardHandler holder) {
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
        ProgressInfo progressInfo = (ProgressInfo) result;
        RippleItemBinding binding = holder.binding;

        // The null check comes first, so a null record reaches the else branch instead of being
        // dereferenced.
        if (progressInfo != null && progressInfo.getCurrent() != null
                && holder.adapter.playback.getState().getId() != null
                && String.valueOf(holder.adapter.playback.getState().getId()).equals(progressInfo.getMediaId())
                && progressInfo.getDeviceId().equals(AppUtils.getDeviceId(holder.adapter.context))) {
            // Multiplying before dividing in double keeps the fraction: 45 of 60 gives 75.0 and
            // the bar shows 75.
            double progress = (double) progressInfo.getCurrent() * 100 / progressInfo.getTotal();
            binding.layoutDetails.setVisibility(View.VISIBLE);
            binding.captionText.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress((int) progress);
            // Remaining time is computed from the record and its total cut to an int, then
            // formatted for the caption.
            binding.captionText.setText(AppUtils.formatDuration(
                    com.elsator.ui.animes.ResumeTime.remaining(progressInfo, progressInfo.getTotal().intValue()),
                    true));
        } else {
            binding.captionText.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(Throwable exception) {
        holder.binding.captionText.setVisibility(View.GONE);
    }
}
