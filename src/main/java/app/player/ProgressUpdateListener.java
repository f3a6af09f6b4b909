/*
 * Observes progress records for one episode row and shows or hides the row's resume bar and
 * remaining-time text. A record updates the row only when its id matches the episode's id and it
 * came from this device. Any other record, including one without an id or position, resets and
 * hides the bar. Errors, completion and subscription are ignored.
 */
package app.player;

import android.view.View;
import android.annotation.SuppressLint;

import app.databinding.EpisodeItemBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import model2.Episode;

import io.reactivex.rxjava3.core.Observer;

import api.model.ProgressInfo;

import app.util2.AppUtils;

public final class ProgressUpdateListener implements Observer {
    public final ServerPickerPresenter.ServerPickerHolder holder;
    public final Episode server;

    public ProgressUpdateListener(ServerPickerPresenter.ServerPickerHolder serverPickerHolder, Episode episode) {
        this.holder = serverPickerHolder;
        this.server = episode;
    }

    @SuppressLint({"TimberArgCount"})
    @Override // reactive.Observer
    public final void onNext(Object obj) {
        ProgressInfo progressInfo = (ProgressInfo) obj;
        String id = progressInfo.getId();
        ServerPickerPresenter.ServerPickerHolder serverPickerHolder = this.holder;
        // The episode id is compared as a string, so an episode with id 42 matches only a record
        // whose id is "42".
        if (id != null && progressInfo.getPosition() != null && progressInfo.getId().equals(String.valueOf(this.server.getId()))) {
            String deviceId = AppUtils.getDeviceId(serverPickerHolder.presenter.context);
            EpisodeItemBinding episodeItemBinding = serverPickerHolder.binding;
            if (deviceId.equals(progressInfo.getDeviceId())) {
                // Percent watched: position 1800 of duration 3600 gives 50.0, which is cast to 50
                // for the bar.
                double intValue = (progressInfo.getPosition().intValue() * 100.0d) / progressInfo.getDuration().intValue();
                episodeItemBinding.resumeProgress.setVisibility(0);
                episodeItemBinding.resumeText.setVisibility(View.VISIBLE);
                episodeItemBinding.resumeProgress.setProgress((int) intValue);
                // Remaining time is duration minus position, so 3600 - 1800 = 1800, which AppUtils
                // then formats.
                episodeItemBinding.resumeText.setText(AppUtils.formatDuration(progressInfo.getDuration().intValue() - progressInfo.getPosition().intValue(), true));
                return;
            }
        }
        // Fall-through for a non-matching id, missing fields or another device's record: the bar
        // is zeroed and both views are hidden (8 is View.GONE).
        EpisodeItemBinding episodeItemBinding2 = serverPickerHolder.binding;
        episodeItemBinding2.resumeProgress.setProgress(0);
        episodeItemBinding2.resumeProgress.setVisibility(8);
        episodeItemBinding2.resumeText.setVisibility(8);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override // reactive.Observer
    public final void onError(Throwable th) {
    }

    @Override // reactive.Observer
    public final void onComplete() {
    }

    @Override // reactive.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
