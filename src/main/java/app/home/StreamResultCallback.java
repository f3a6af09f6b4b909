/*
 * Routes a fetched MediaTitle to a playback path for the episode holder, keyed on the title's vip
 * flag and on either its video list or its link. Player mode 1 opens the preview stream. Otherwise
 * the series setting decides how availability is judged, and then vip, ads mode and account status
 * choose between playStream, resolveStreams with the "streaming" key, and the premium dialog.
 * Errors show the no-stream dialog.
 */
package app.home;

import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import io.reactivex.rxjava3.core.Observer;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;

public final class StreamResultCallback
    implements Observer {

    public final CastSessionHandler.EpisodeHolder outer;

    public StreamResultCallback(CastSessionHandler.EpisodeHolder episodeHolder) {
        this.outer = episodeHolder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object item) {
        MediaTitle result = (MediaTitle) item;
        CastSessionHandler.EpisodeHolder episodeHolder = outer;
        CastSessionHandler castSessionHandler = episodeHolder.outer;
        // Player mode 1 overrides everything else; the wifi check only applies when wifi_check is
        // on.
        if (castSessionHandler.preferences.get().getPlayerMode() == 1) {
            if ((castSessionHandler.sharedPreferences.getBoolean("wifi_check", false) && DeviceUtils.isNotOnWifi(castSessionHandler.context))) {
                DialogUtils.showWifiDialog(castSessionHandler.context);
                return;
            }
            // The title's getTitle() is passed here as the display name.
            AppUtils.openStream(castSessionHandler.context, result.getPreviewPath(), result.getTitle(), result.getBackdropPath(), castSessionHandler.preferences, result.getTrailerUrl());
        } else if (castSessionHandler.preferences.get().isSeriesEnabled() == 1) {
            if (result.getVideos() == null || result.getVideos().isEmpty()) {
                DialogUtils.showNoStreamDialog(castSessionHandler.context);
            } else if (result.getVip() == 1) {
                if (castSessionHandler.adContext.premium() == 1) {
                    castSessionHandler.authStore.get();
                    episodeHolder.playStream(result);
                    return;
                }
                if (castSessionHandler.preferences.get().getAdsMode() == 0 && result.getVip() == 0) {
                    episodeHolder.playStream(result);
                }
                else if (castSessionHandler.adContext.premium() == 1 && result.getVip() == 0) {
                    episodeHolder.playStream(result);
                } else {
                    DialogUtils.showPremiumDialog(castSessionHandler.context, castSessionHandler.preferences.get().getPremiumMessage());
                }
            } else if (castSessionHandler.preferences.get().getAdsMode() == 1 && result.getVip() != 1 && castSessionHandler.adContext.premium() == 0) {
                CastSessionHandler.EpisodeHolder.resolveStreams("streaming", result, episodeHolder);
                return;
            }
            else if (castSessionHandler.preferences.get().getAdsMode() == 0 && result.getVip() == 0) {
                episodeHolder.playStream(result);
            }
            else if (castSessionHandler.adContext.premium() == 1 && result.getVip() == 0) {
                episodeHolder.playStream(result);
            }
            else {
                DialogUtils.showPremiumDialog(castSessionHandler.context, castSessionHandler.preferences.get().getPremiumMessage());
            }
        } else if (result.getLink() == null || result.getLink().isEmpty()) {
            DialogUtils.showNoStreamDialog(castSessionHandler.context);
        } else if (result.getVip() == 1) {
            if (castSessionHandler.adContext.premium() == 1) {
                castSessionHandler.authStore.get();
                episodeHolder.playStream(result);
                return;
            }
            if (castSessionHandler.preferences.get().getAdsMode() == 0 && result.getVip() == 0) {
                episodeHolder.playStream(result);
            }
            else if (castSessionHandler.adContext.premium() == 1 && result.getVip() == 0) {
                episodeHolder.playStream(result);
            }
            else {
                DialogUtils.showPremiumDialog(castSessionHandler.context, castSessionHandler.preferences.get().getPremiumMessage());
            }
        } else if (castSessionHandler.preferences.get().getAdsMode() == 1 && result.getVip() != 1 && castSessionHandler.adContext.premium() == 0) {
            CastSessionHandler.EpisodeHolder.resolveStreams("streaming", result, episodeHolder);
            return;
        }
        else if (castSessionHandler.preferences.get().getAdsMode() == 0 && result.getVip() == 0) {
            episodeHolder.playStream(result);
        }
        else if (castSessionHandler.adContext.premium() == 1 && result.getVip() == 0) {
            episodeHolder.playStream(result);
        }
        else {
            DialogUtils.showPremiumDialog(castSessionHandler.context, castSessionHandler.preferences.get().getPremiumMessage());
        }
    }

    /**
     * On error the no-stream dialog is shown.
     */
    @Override
    public final void onError(Throwable e) {
        DialogUtils.showNoStreamDialog(outer.outer.context);
    }
}
