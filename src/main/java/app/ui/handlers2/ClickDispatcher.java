/*
 * Runs one of four click actions chosen by type, casting target to the class that action needs: 0
 * restarts the up-next timer of an EpisodeDetailsActivity, 1 opens the developer page named in a
 * SettingsActivity's settings, 2 opens the home promo link, and any other value clicks the genres
 * fragment's action button. A target that does not match its type throws ClassCastException on the
 * first click.
 */
package app.ui.handlers2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.ui.seriedetails.UpNextTimer;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import app.browse.GenresEmptyFragment;
import app.ui.home.HomeFragment;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int type;
    /**
     * Must be an EpisodeDetailsActivity, SettingsActivity, HomeFragment or GenresEmptyFragment,
     * matching type.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                int i = EpisodeDetailsActivity.INITIAL_STATE;
                // The newly started timer replaces the activity's upNextTimer field.
                episodeDetailsActivity.upNextTimer = new UpNextTimer(episodeDetailsActivity).start();
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // An empty developer URL falls back to a fixed page; otherwise the configured URL
                // is opened with a VIEW intent.
                if (settingsActivity.appSettings.getSettings().getDeveloperUrl().isEmpty()) {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/apps")));
                    return;
                } else {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsActivity.appSettings.getSettings().getDeveloperUrl())));
                    return;
                }
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // A null or empty promo URL makes the click do nothing.
                if (homeFragment.remoteConfig.getSettings().getPromoUrl() != null && !homeFragment.remoteConfig.getSettings().getPromoUrl().isEmpty()) {
                    homeFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment.remoteConfig.getSettings().getPromoUrl())));
                    return;
                }
                return;
            default:
                ((GenresEmptyFragment) this.target).binding.actionButton.performClick();
                return;
        }
    }
}
