/*
 * Handles a click in a choice dialog with one of three actions picked by mode, reading context,
 * data and index as different types in each. Mode 0 starts a series stream from one stream of the
 * series' first episode. Mode 1 loads an interstitial ad for a series when the player's settings
 * name the admob network. Any other mode plays a title's first video through a cast episode
 * holder. The caller must pass objects of the types the chosen mode casts to, or onClick throws
 * ClassCastException; mode 1 dismisses the dialog and the others hide it.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import playback.PlayerAdLoadCallback;

import app.util2.AppUtils;

import app.stream2.MediaSource;

import media.MediaTitle;

import model2.Episode;
import model2.StreamSource;

import responses.SerieResponse;

import app.home.CastSessionHandler;

public final class DialogActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or any other value for the cast-holder path.
     */
    public final int mode;

    public final Object context;

    public final Object data;

    /**
     * Stream position in mode 0, handed to the ad load callback in mode 1, and the first argument
     * to playVideo in the default mode.
     */
    public final int index;

    public final Dialog dialog;

    public DialogActionListener(Object obj, Object obj2, int i, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = obj;
        this.data = obj2;
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog dialog = this.dialog;
                int i = this.index;
                Object obj = this.data;
                CastLaunchListener castLaunchListener = (CastLaunchListener) this.context;
                SerieResponse serieResponse = (SerieResponse) obj;
                SerieDetailsActivity serieDetailsActivity = castLaunchListener.activity;
                // The link always comes from the first episode's stream at index, and that
                // first episode is the one passed; the stream starts and the dialog hides once.
                for (Episode episode : serieResponse.getEpisodes()) {
                    AppUtils.startSerieStream(serieDetailsActivity, ((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getStreams().get(i)).getLink(), episode);
                    dialog.hide();
                    break;
                }
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                int i2 = this.index;
                Object obj2 = this.data;
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.context;
                SerieResponse serieResponse2 = (SerieResponse) obj2;
                int requestCode = EasyPlexMainPlayer.requestCode;
                // The ad loads only when the configured network string equals the admob resource
                // string; in every case the dialog is still dismissed below, and what follows a
                // load is left to PlayerAdLoadCallback.
                if (easyPlexMainPlayer.getString(R.string.admob).equals(easyPlexMainPlayer.settings.getSettings().getAdNetwork())) {
                    AdRequest build = new AdRequest.Builder().build();
                    InterstitialAd.load(easyPlexMainPlayer, easyPlexMainPlayer.settings.getSettings().getAdUnitId(), build, new PlayerAdLoadCallback(easyPlexMainPlayer, serieResponse2, i2));
                }
                dialog2.dismiss();
                return;
            default:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) this.context;
                MediaTitle title = (MediaTitle) this.data;
                int index = this.index;
                // Always takes the first video's link, so a title with no videos throws
                // IndexOutOfBoundsException before the dialog hides.
                episodeHolder.playVideo(index, ((MediaSource) title.getVideos().get(0)).getLink(), title);
                this.dialog.hide();
                return;
        }
    }
}
