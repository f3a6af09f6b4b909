/*
 * Handles the watch-ads button on the subscribe sheet. When the configured ad provider matches the
 * admob string resource and the adapter holds a loaded rewarded ad, it shows that ad with a
 * dismiss callback and a reward listener that carries the media and row position. The sheet is
 * dismissed in every case.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import model2.MediaItem;

public final class WatchAdsClickListener
    implements View.OnClickListener {

    public final EpisodeAdapter.EpisodeViewHolder outer;
    public final MediaItem media;
    public final int position;
    public final Dialog dialog;

    public WatchAdsClickListener(int position, Dialog dialog, MediaItem mediaItem, EpisodeAdapter.EpisodeViewHolder episodeViewHolder) {
        this.outer = episodeViewHolder;
        this.media = mediaItem;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.EpisodeViewHolder v = outer;
        EpisodeAdapter episodeAdapter = v.outer;
        // The resource string is the receiver of equals, so a null provider setting simply fails
        // the match.
        if (episodeAdapter.activity.getString(R.string.admob).equals(episodeAdapter.preferences.get().getAdsProvider())) {
            // If no ad has loaded yet, only a toast is shown, and the sheet still closes below.
            if (episodeAdapter.rewardedAd == null) {
                Toast.makeText(episodeAdapter.activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // The callback is attached before show() so it is already in place when the ad
                // starts its full-screen events.
                episodeAdapter.rewardedAd.setFullScreenContentCallback(new AdDismissCallback(v));
                episodeAdapter.rewardedAd.show((BaseActivity) episodeAdapter.activity, new RewardEarnedListener(v, media, position));
            }
        }
        dialog.dismiss();
    }
}
