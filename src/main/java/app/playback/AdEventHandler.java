/*
 * Reacts to IMA ad events for a PlayerFragment by changing the player controller's controlsVisible
 * and isHdr flags. Each event is logged, then routed by the ordinal of its AdEventType. One group
 * of ordinals hides the controls and may resume playback, and another shows them with isHdr set
 * from the ad's skippability. All other events are ignored.
 */
package app.playback;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import timber.log.Timber;
import player.PlayerController;

public final class AdEventHandler implements AdEvent.AdEventListener {

    /**
     * The fragment whose binding.playerView supplies the PlayerController on every event.
     */
    public final PlayerFragment player;

    public AdEventHandler(PlayerFragment playerFragment) {
        player = playerFragment;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        AdEvent.AdEventType type = adEvent.getType();
        Timber.e("Ad Event Type: %s", type);
        // ordinal() is the constant's declaration position, so the order of the constants in
        // AdEventType decides which branch each event takes.
        int ordinal = type.ordinal();
        PlayerFragment playerFragment = player;
        switch (ordinal) {
            case 0:
            case 3:
            case 14:
            case 24:
            case 26:
                PlayerController adController = (PlayerController) playerFragment.binding.playerView.getPlayerController();
                adController.controlsVisible.set(Boolean.FALSE);
                adController.isHdr.set(Boolean.FALSE);
                // Resumes only when the fragment's resumeAfterAd flag is set; otherwise the flags
                // are cleared and playback is left as it is.
                if (playerFragment.resumeAfterAd) {
                    ((PlayerController) playerFragment.binding.playerView.getPlayerController()).controller.resume();
                    return;
                }
                return;
            default:
                switch (ordinal) {
                    case 7:
                    case 10:
                    case 15:
                    case 19:
                    case 21:
                    case 25:
                        // isHdr mirrors isSkippable, so a skippable ad sets it TRUE and a
                        // non-skippable one sets it FALSE.
                        boolean skippable = adEvent.getAd().isSkippable();
                        PlayerController playerController = (PlayerController) playerFragment.binding.playerView.getPlayerController();
                        playerController.controlsVisible.set(Boolean.TRUE);
                        playerController.isHdr.set(skippable);
                        return;
                    default:
                        return;
                }
        }
    }
}
