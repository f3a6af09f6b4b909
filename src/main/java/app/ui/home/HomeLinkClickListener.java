/*
 * Handles taps on home-screen links, choosing the target by the action code given at construction.
 * Code 0 opens the trending content list, and any other code opens an external link with
 * ACTION_VIEW.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.R;
import app.util2.AppUtils;

public final class HomeLinkClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment homeFragment;

    public HomeLinkClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment homeFragment = this.homeFragment;
        switch (action) {
            case 0:
                // The list is titled with the localized trending string and receives the
                // fragment's analytics and API service.
                AppUtils.openContentList(homeFragment.requireActivity(), "trending", homeFragment.requireActivity().getString(R.string.trending_now), homeFragment.analytics, homeFragment.apiService);
                return;
            default:
                // falls back to the bundled link when the settings carry none
                if (homeFragment.remoteConfig.getSettings().getHomeLink() == null || homeFragment.remoteConfig.getSettings().getHomeLink().trim().isEmpty()) {
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment.getString(R.string.yobex))));
                    return;
                } else {
                    // A non-blank link is opened through the activity. The blank check trims the
                    // value, but the link is parsed as stored, including any surrounding spaces.
                    homeFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment.remoteConfig.getSettings().getHomeLink())));
                    return;
                }
        }
    }
}
