/*
 * Click handler for player controls. Action 0 hides closableLayout; any other action plays the
 * previous item and hides the overlay if it is visible.
 */
package app.playback;

import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    public PlayerControlClickListener(EasyPlexMainPlayer easyPlexMainPlayer, int i) {
        this.action = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        switch (i) {
            case 0:
                easyPlexMainPlayer.binding.closableLayout.setVisibility(8);
                return;
            default:
                easyPlexMainPlayer.playPrevious();
                // The visibility test compares with View.VISIBLE (0) and sets View.GONE (8), so an
                // overlay that is INVISIBLE or already GONE stays untouched.
                if (easyPlexMainPlayer.binding.overlayLayout.getVisibility() == 0) {
                    easyPlexMainPlayer.binding.overlayLayout.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
