/*
 * Handles a click on a dialog option by one of three routes, chosen by which constructor built the
 * listener. Mode 0 sends the stream to the com.instantbits.cast.webvideo app with title, poster
 * and header extras. Mode 1 casts an episode through AppUtils.castEpisode. Mode 2 passes a
 * download and its URL to the PlaybackOwner. Every route hides the dialog afterwards. Fields are
 * stored as Object and cast back in onClick, so mode and field types must stay paired as the
 * constructors set them.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.dralavan.listeners.StreamController;
import app.player.intents.PlaybackOwner;
import app.stream2.MediaSource;
import app.util2.AppConstants;
import app.util2.AppUtils;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import media.DownloadEntity;
import media.MediaTitle;
import model2.Episode;

/**
 * Dialog option that hands a stream to another player, then hides the dialog.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Fixed by the constructor: 1 for StreamOptions with an Episode, 2 for PlaybackOwner with a
     * DownloadEntity, and 0 for MovieDetailsActivity with a MediaTitle. It tells onClick how to
     * cast target and item.
     */
    public final int mode;
    public final Object target;
    public final String url;
    public final Object item;
    public final Dialog dialog;

    public ActionClickListener4(StreamController.StreamOptions streamOptions, String str, Episode episode, Dialog dialog) {
        this.mode = 1;
        this.target = streamOptions;
        this.url = str;
        this.item = episode;
        this.dialog = dialog;
    }

    public ActionClickListener4(PlaybackOwner playbackOwner, DownloadEntity downloadEntity, String str, Dialog dialog) {
        this.mode = 2;
        this.target = playbackOwner;
        this.item = downloadEntity;
        this.url = str;
        this.dialog = dialog;
    }

    /**
     * The MediaSource argument is not stored. Only the activity, URL, title and dialog are kept
     * for the external-player route.
     */
    public ActionClickListener4(Dialog dialog, MovieDetailsActivity movieDetailsActivity, MediaSource mediaSource, String str, MediaTitle mediaTitle) {
        this.mode = 0;
        this.target = movieDetailsActivity;
        this.url = str;
        this.item = mediaTitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        String str = this.url;
        Object item = this.item;
        Object target = this.target;
        switch (mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                MediaTitle mediaTitle = (MediaTitle) item;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                androidx.lifecycle.MutableLiveData<String> liveTitle = AppUtils.liveTitle;
                // AppUtils.currentTitle is a shared static that the "title" extra reads below. It
                // takes the name when the title is null or empty, and the title otherwise.
                if (mediaTitle.getTitle() == null || mediaTitle.getTitle().isEmpty()) {
                    AppUtils.currentTitle = mediaTitle.getName();
                } else {
                    AppUtils.currentTitle = mediaTitle.getTitle();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(str), "video/*");
                // setPackage restricts the view intent to that one app. If the app is not
                // installed, startActivity throws ActivityNotFoundException, which is handled
                // below.
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", AppUtils.currentTitle);
                intent.putExtra("poster", mediaTitle.getBackdropPath());
                // The same header Bundle goes under both the standard Android HTTP headers extra
                // and a plain "headers" extra. User-Agent comes from AppConstants.appName and
                // Referer from AppConstants.lastError.
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", AppConstants.appName);
                bundle.putString("Referer", AppConstants.lastError);
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    movieDetailsActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        movieDetailsActivity.startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        // Neither the player nor an app store is available.
                    }
                }
                dialog.hide();
                return;
            case 1:
                StreamController.StreamOptions streamOptions = (StreamController.StreamOptions) target;
                Episode episode = (Episode) item;
                // The episode is cast using the context held by the StreamOptions' controller,
                // together with the stream URL.
                AppUtils.castEpisode(streamOptions.controller.context, str, episode);
                dialog.hide();
                return;
            // Mode 2 lands here, so target must be a PlaybackOwner and item a DownloadEntity.
            default:
                ((PlaybackOwner) target).playDownload((DownloadEntity) item, str);
                dialog.hide();
                return;
        }
    }
}
