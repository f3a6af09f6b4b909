/*
 * Decides how to play an episode once an Rx source emits its MediaTitle, using the settings,
 * account and auth state held on the enclosing CastSessionHandler. Login, player mode, embed mode,
 * an empty video list, premium access, the web-view pre-roll and ads mode are checked in that
 * order, and each branch either opens a player, shows a dialog or hands off to the episode holder.
 * The WebViewCountdownTimer started here is stored in the handler's countDownTimer field, which
 * that timer clears when it finishes. Errors log and toast; completion and subscription are
 * ignored.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import dialogs.DialogFactory;
import io.reactivex.rxjava3.disposables.Disposable;
import links.MarketLinkOpener;
import timber.log.Timber;
import media.MediaTitle;
import io.reactivex.rxjava3.core.Observer;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import windows.WindowUtils;

public final class EpisodeResultCallback
    implements Observer {

    public final CastSessionHandler.EpisodeHolder outer;

    public EpisodeResultCallback(CastSessionHandler.EpisodeHolder episodeHolder) {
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
        // The cast is unchecked, so an emitted item that is not a MediaTitle throws
        // ClassCastException here.
        MediaTitle result = (MediaTitle) item;
        CastSessionHandler.EpisodeHolder episodeHolder = outer;
        CastSessionHandler v = episodeHolder.outer;
        // Login is checked first so that no later branch can start playback for a signed-out user
        // when the setting requires login (value 1).
        if (v.preferences.get().isLoginRequired() == 1 && v.authStore.get().getUser() == null) {
            Toast.makeText(v.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        // Player mode 1 skips every check below it and opens the title's preview path, with name,
        // backdrop and trailer, instead of an episode video.
        if (v.preferences.get().getPlayerMode() == 1) {
            // wifi_check defaults to false, so the wifi dialog appears only when the user has
            // turned the check on and the device is not on wifi.
            if ((v.sharedPreferences.getBoolean("wifi_check", false) && DeviceUtils.isNotOnWifi(v.context))) {
                DialogUtils.showWifiDialog(v.context);
                return;
            }
            AppUtils.openStream(v.context, result.getPreviewPath(), result.getName(), result.getBackdropPath(), v.preferences, result.getTrailerUrl());
            return;
        }
        if (v.preferences.get().isEmbedMode() == 1) {
            String siteUrl = "https://vidsrc.xyz/embed/";
            // Only the first season's first episode is used; for example, IMDb id 123, season 2
            // and episode 5 give tv?imdb=123&season=2&episode=5.
            String additionalUrl = "tv?imdb=" + result.getImdbExternalId() + "&season=" + result.getSeasons().get(0).getSeasonNumber() + "&episode=" + result.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber();
            String url = MarketLinkOpener.buildUrl(siteUrl, additionalUrl);
            Object[] args = new Object[0];
            Timber.d(url, args);
            Intent intent = new Intent(v.context, EmbedActivity.class);
            intent.putExtra("link", url);
            v.context.startActivity(intent);
            return;
        }else if (result.getSeasons().get(0).getEpisodes().get(0).getVideos() != null && result.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogUtils.showNoStreamDialog(v.context);
            return;
        }
        else if (result.getPremium() == 1) {
            if (v.adContext.premium() == 1) {
                v.authStore.get();
                episodeHolder.playMovie(result);
                return;
            }
        }
        if (v.preferences.get().isWebViewPlayer() == 1) {
            Dialog dialog = new Dialog(v.context);
            // Sets up a transparent, full-screen dialog for the pre-roll; gravity 80 is
            // Gravity.BOTTOM and -1 is MATCH_PARENT.
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.episode_webview, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyLayout(dialog, layoutParams);
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            // The timer is kept on the handler so its onFinish can cancel and clear it; it loads
            // the web view on its first tick and plays the episode after ten seconds.
            v.countDownTimer = new WebViewCountdownTimer(this, dialog, result);
            v.countDownTimer.start();
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        } else if (v.preferences.get().getAdsMode() == 1 && result.getPremium() != 1) {
            if (v.adContext.premium() == 0) {
                CastSessionHandler.EpisodeHolder.resolveStreams("anime", result, episodeHolder);
                return;
            }
        }
        // In the remaining cases, a free title plays when ads are off or the account is premium;
        // anything else, such as a premium title for a free account, gets the premium dialog with
        // the configured message.
        if (v.preferences.get().getAdsMode() == 0 && result.getPremium() == 0){
            episodeHolder.playMovie(result);
        }
        else if (v.adContext.premium() == 1 && result.getPremium() == 0) {
            episodeHolder.playMovie(result);
        } else {
            DialogUtils.showPremiumDialog(v.context, v.preferences.get().getPremiumMessage());
        }
    }

    /**
     * Errors are logged and the user is told that the episode could not be loaded.
     */
    @Override
    public final void onError(Throwable e) {
        Timber.e(e, "Episode fetch failed");
        Toast.makeText(outer.outer.context, "Unable to load the episode", Toast.LENGTH_SHORT).show();
    }
}
