/*
 * Handles clicks for two screens, choosing the action by kind: 0 hides the player's info panel,
 * and any other kind clicks an episode holder's primary button.
 */
package app.playback;

import android.view.View;

import app.series.EpisodeAdapter;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

public final class ViewClickListener implements View.OnClickListener {


    public final int kind;
    public final Object target;

    public ViewClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            // 8 is View.GONE, so the panel also gives up its space in the layout.
            case 0:
                ((EasyPlexMainPlayer) obj).binding.infoPanel.setVisibility(8);
                return;
            // performClick runs the primary button's own handler as if the user had tapped it.
            default:
                ((EpisodeAdapter.EpisodeHolder) obj).binding.primaryButton.performClick();
                return;
        }
    }
}
