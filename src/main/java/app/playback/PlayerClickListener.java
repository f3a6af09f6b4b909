/*
 * Click handler for the player screen. Action 0 forwards the click to playerActionButton; any
 * other action plays the next item and then hides the overlay if it is showing.
 */
package app.playback;

import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    public PlayerClickListener(EasyPlexMainPlayer easyPlexMainPlayer, int i) {
        this.action = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        switch (i) {
            case 0:
                easyPlexMainPlayer.binding.playerActionButton.performClick();
                return;
            default:
                easyPlexMainPlayer.playNext();
                // 0 is View.VISIBLE and 8 is View.GONE, so the overlay is hidden only when it is
                // shown at that moment.
                if (easyPlexMainPlayer.binding.overlayLayout.getVisibility() == 0) {
                    easyPlexMainPlayer.binding.overlayLayout.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
