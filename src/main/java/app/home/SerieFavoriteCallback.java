/*
 * Tests settings, the title's flags and the user's premium state in a fixed order, and takes the
 * first matching branch. The ad-dialog branch hands itself to AdCountdownTimer2, which reaches the
 * StreamPlayer through owner. The player keeps the timer in adCountDownTimer until it finishes.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import dialogs.DialogFactory;
import media.MediaTitle;
import windows.WindowUtils;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import util.NetworkUtils;

/**
 * Decides how a loaded movie is played: preview, embed, ad countdown or direct playback.
 */
public final class SerieFavoriteCallback implements io.reactivex.rxjava3.core.Observer {

    public final StreamPlayer.QueueHolder owner;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        MediaTitle streamcontent = (MediaTitle) response;
        StreamPlayer streamPlayer = owner.player;
        // Preview mode overrides every other check, including enableStream and premium.
        if (streamPlayer.preferences.getSettings().getPreviewMode() == 1) {

            // With wifi_check on, a device not on Wi-Fi gets a dialog instead; when the preference
            // is unset it defaults to false and the preview opens directly.
            if (streamPlayer.sharedPreferences.getBoolean("wifi_check", false)) {
                boolean isNotOnWifi = NetworkUtils.isNotOnWifi(streamPlayer.activity);
                if (isNotOnWifi) {
                    DialogUtils.showWifiDialog(streamPlayer.activity);
                } else {
                    AppUtils.openMovieSource(
                            streamPlayer.activity,
                            streamcontent.getPreviewPath(),
                            streamcontent.getTitle(),
                            streamcontent.getBackdropPath(),
                            streamPlayer.preferences,
                            streamcontent.getTrailerUrl()
                    );
                }
            } else {
                AppUtils.openMovieSource(
                        streamPlayer.activity,
                        streamcontent.getPreviewPath(),
                        streamcontent.getTitle(),
                        streamcontent.getBackdropPath(),
                        streamPlayer.preferences,
                        streamcontent.getTrailerUrl()
                );
            }
        } else if (streamcontent.getEnableStream() != 1) {
            Toast.makeText(streamPlayer.activity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        } else if (streamPlayer.preferences.getSettings().getVidsrc() == 1) {
            // Movies use the IMDb external id in a movie path, unlike the tv query that
            // CastOptionHost builds for episodes.
            String src = "https://vidsrc.xyz/embed/" + "movie/" + streamcontent.getImdbExternalId();
            Intent intent = new Intent(streamPlayer.activity, EmbedActivity.class);
            intent.putExtra("link", src);
            streamPlayer.activity.startActivity(intent);
        } else if ((streamcontent.getVideos() == null) || (streamcontent.getVideos().isEmpty())) {
            DialogUtils.showNoStreamDialog(streamPlayer.activity);
        } else if (streamcontent.getPremium() == 1 && streamPlayer.appContext.premium() == 1) {
            streamPlayer.adManager.stop();
            owner.playMovie(streamcontent);
        } else if (streamcontent.getPremium() == 0 && streamPlayer.appContext.premium() == 1) {
            streamPlayer.adManager.stop();
            owner.playMovie(streamcontent);
        } else if (streamPlayer.preferences.getSettings().getWebviewAdsBeforePlay() == 1) {
            Dialog dialog = new Dialog(streamPlayer.activity);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.episode_webview, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyLayout(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            AdCountdownTimer2 r = new AdCountdownTimer2(this, dialog, streamcontent);
            streamPlayer.adCountDownTimer = r.start();
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if ((streamPlayer.preferences.getSettings().getWachAdsToUnlock() == 1) && (streamcontent.getPremium() != 1) && (streamPlayer.appContext.premium() == 0)) {
            StreamPlayer.QueueHolder.playWithAds("movie", streamcontent, owner);
        } else if ((streamPlayer.preferences.getSettings().getWachAdsToUnlock() == 0) && (streamcontent.getPremium() == 0)) {
            owner.playMovie(streamcontent);
        } else if ((streamPlayer.appContext.premium() == 1) && (streamcontent.getPremium() == 0)) {
            owner.playMovie(streamcontent);
        } else {
            DialogUtils.showPremiumDialog(streamPlayer.activity, streamPlayer.preferences.getSettings().getPremiumText());
        }
    }

    /**
     * Any error shows the no-stream dialog, the same one used for an empty video list.
     */
    @Override
    public final void onError(Throwable t) {
        DialogUtils.showNoStreamDialog(owner.player.activity);
    }

    public SerieFavoriteCallback(StreamPlayer.QueueHolder holder) {
        owner = holder;
    }
}
