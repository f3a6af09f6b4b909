package app.dralavan.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.util2.DialogUtils;
import model2.Episode;

/**
 * Runs when the rewarded ad before an episode's playback was watched (RewardedAdClickListener).
 * showChooser picks between the episode's streams (the server chooser, without another ad) and
 * its first source at once.
 */
public final class StreamingItemClickListener implements OnUserEarnedRewardListener {

    public final StreamController.StreamOptions holder;
    public final boolean showChooser;
    public final Episode episode;
    public final int position;

    public StreamingItemClickListener(StreamController.StreamOptions holder, boolean showChooser, Episode episode, int position) {
        this.holder = holder;
        this.showChooser = showChooser;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            DialogUtils.showNoStreamDialog(holder.controller.context);
            return;
        }
        if (showChooser) {
            holder.onAdCompleted(episode, position);
            return;
        }
        holder.playSource(episode, position, episode.getVideos().get(0));
    }
}
