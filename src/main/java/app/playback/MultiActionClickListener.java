package app.playback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.browse.GenresFilterFragment;
import app.ui.home.HomeFragment;
import playercore.PlayerWrapper;
import playercore.TrackParameters;

/**
 * Click listener shared by several screens; kind selects the behaviour and the cast of target.
 */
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
                // 0 is View.VISIBLE; the side panel is hidden before leaving so it is not left
                // open.
                if (mainPlayer.binding.sidePanel.getVisibility() == 0) {
                    mainPlayer.binding.sidePanel.setVisibility(8);
                }
                mainPlayer.onBackPressed();
                return;
            case 1:
                androidx.media3.ui.c_2 playerControlView = ((androidx.media3.ui.c_2.a_2) obj).this$0$;
                PlayerWrapper exoPlayer = playerControlView.B0;
                // Command 29 is checked first; without it the track parameters are left unchanged
                // and the dialog stays open.
                if (exoPlayer != null && exoPlayer.isCommandAvailable(29)) {
                    TrackParameters parameters = playerControlView.B0.getTrackSelectionParameters();
                    // Track type 1 is both cleared of overrides and re-enabled, returning that
                    // track type to automatic selection.
                    TrackParameters updated = parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build();
                    playerControlView.B0.setTrackSelectionParameters(updated);
                    androidx.media3.ui.c_2.g_2 settingsAdapter = playerControlView.f;
                    // Index 1 of the settings adapter's label array is updated to the "auto" text
                    // to match the cleared overrides.
                    settingsAdapter.e[1] = playerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    playerControlView.C.dismiss();
                    return;
                }
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) obj;
                // A null or blank remote link falls back to the link stored in resources.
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
