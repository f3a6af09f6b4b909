/*
 * Click handler whose action depends on the kind given at construction: kind 0 shares the title
 * from a movie details screen, and any other value opens the player from a series details screen.
 * The host is cast to the matching screen type on every click, so a kind paired with the wrong
 * kind of screen throws ClassCastException at click time.
 */
package app.ui.listeners;

import android.view.View;

import base.ActivityRef;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;

import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import media.MediaTitle;

public final class ClickListener implements View.OnClickListener {
    public final ActivityRef host;
    public final MediaTitle movie;
    public final int kind;

    public ClickListener(ActivityRef host, MediaTitle movie, int kind) {
        this.kind = kind;
        this.movie = movie;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) host;
                AppUtils.shareMedia(activity, movie, activity.appConfig, "movie");
                break;
            default:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) host;
                // The title's preview path is what the player receives as its media URL, passed
                // along with the title, backdrop and trailer.
                String movieUrl = movie.getPreviewPath();
                String title = movie.getTitle();
                String movieThumb = movie.getBackdropPath();
                String trailerUrl = movie.getTrailerUrl();

                // The network is checked only when the "wifi_check" preference is on, which
                // defaults to false. Off Wi-Fi a dialog replaces playback, and in every other case
                // both branches make the same openPlayer call.
                if (serieDetailsActivity.sharedPreferences.getBoolean("wifi_check", false)) {
                    if (DeviceUtils.isNotOnWifi(serieDetailsActivity)) {
                        DialogUtils.showWifiDialog(serieDetailsActivity);
                    } else {
                        AppUtils.openPlayer(serieDetailsActivity, movieUrl, title, movieThumb, serieDetailsActivity.appSettings, trailerUrl);
                    }
                } else {
                    AppUtils.openPlayer(serieDetailsActivity, movieUrl, title, movieThumb, serieDetailsActivity.appSettings, trailerUrl);
                }
        }
    }
}
