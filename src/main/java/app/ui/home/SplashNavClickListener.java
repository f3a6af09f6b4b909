/*
 * Click handler chosen by the action code. Code 0 starts the splash activity through the
 * fragment's launcher, and any other value opens the remote secondary link.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;

public final class SplashNavClickListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public SplashNavClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0 -> fragment.launchIntent(new Intent(fragment.requireActivity(), SplashActivity.class));

            default -> {
                // A null, empty or whitespace-only secondary link falls back to the yobex string
                // resource via the launcher; otherwise the link is started directly on the
                // activity.
                if (fragment.remoteConfig.getSettings().getSecondaryLinkUrl() == null || fragment.remoteConfig.getSettings().getSecondaryLinkUrl().trim().isEmpty()) {
                    fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.remoteConfig.getSettings().getSecondaryLinkUrl())));
                }
            }
        }
    }
}
