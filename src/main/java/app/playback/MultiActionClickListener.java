/*
 * Routes clicks from several screens through one listener, choosing the action by kind and casting
 * target to match. Kind 0 closes the player's side panel and goes back, 1 resets a
 * PlayerControlView's track selection for track type 1, and 2 opens an external link from the home
 * screen. Any other kind forwards the click to the genres filter button. The target must be the
 * type its kind expects, or onClick throws ClassCastException.
 */
package app.playback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.browse.GenresFilterFragment;
import app.ui.home.HomeFragment;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class MultiActionClickListener implements View.OnClickListener {


    public final int kind;

    public final Object target;

    public MultiActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) obj;
                // 0 is View.VISIBLE; the panel is set GONE before back is handled, and back runs
                // whether or not the panel was open.
                if (mainPlayer.binding.sidePanel.getVisibility() == 0) {
                    mainPlayer.binding.sidePanel.setVisibility(8);
                }
                mainPlayer.onBackPressed();
                return;
            case 1:
                androidx.media3.ui.PlayerControlView playerControlView = (androidx.media3.ui.PlayerControlView) obj;
                Player exoPlayer = playerControlView.getPlayer();
                // Does nothing when the view has no player or the player does not report command
                // 29 as available.
                if (exoPlayer != null && exoPlayer.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = exoPlayer.getTrackSelectionParameters();
                    // Clearing the overrides of type 1 drops any manual pick, and enabling the
                    // same type keeps it from staying switched off, so the player goes back to its
                    // automatic choice.
                    TrackSelectionParameters updated = parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build();
                    exoPlayer.setTrackSelectionParameters(updated);
                    // Its settings adapter and popup are private: the view relabels the audio row itself once the tracks change,
                    // so that row then reads the "auto" text (R.string.exo_track_selection_auto)
                    // to match the cleared overrides.
                    // hide() then takes the controls away (the popup itself has no public dismiss).
                    playerControlView.hide();
                    return;
                }
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) obj;
                // Falls back to the string resource when the remote link is null or blank after
                // trimming, so "  " opens R.string.yobex; any other link is parsed as given,
                // without trimming.
                if (homeFragment.remoteConfig.getSettings().getExternalLink() == null || homeFragment.remoteConfig.getSettings().getExternalLink().trim().isEmpty()) {
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment.getString(R.string.yobex))));
                    return;
                } else {
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment.remoteConfig.getSettings().getExternalLink())));
                    return;
                }
            default:
                ((GenresFilterFragment) obj).binding.filterButton.performClick();
                return;
        }
    }
}
