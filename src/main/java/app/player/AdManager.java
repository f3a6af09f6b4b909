package app.player;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import media.MediaTitle;

/**
 * The interstitial step before a title of the player's list plays: AdLoadCallback shows the ad on
 * the player screen, AdDismissCallback2 plays the title once it is closed. (Not settings.AdManager,
 * the token store.)
 */
public final class AdManager {
    public final EasyPlexMainPlayer activity;
    public final PlaybackHelper helper;

    public AdManager(EasyPlexMainPlayer activity, PlaybackHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    public static final class AdController {
        public final AdManager manager;

        public AdController(AdManager manager) {
            this.manager = manager;
        }

        /** Plays the title the ad stood before. */
        public static void startPlayback(AdController controller, MediaTitle media) {
            PlaybackHelper.startPlayback(controller.manager.helper, media);
        }
    }
}
