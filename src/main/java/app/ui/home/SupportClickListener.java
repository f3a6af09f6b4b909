/*
 * Click handler chosen by the action code. Code 0 opens the remote support link, or the yobex
 * string resource when that link is empty, and any other value restarts at the splash screen.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;

public final class SupportClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public SupportClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // Only an empty string triggers the fallback; a whitespace-only link is passed to
                // Uri.parse as is.
                if (fragment.remoteConfig.getSettings().getSupportUrl().isEmpty()) {
                    fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.remoteConfig.getSettings().getSupportUrl())));
                }
            }

            default -> {
                fragment.launchIntent(new Intent(fragment.requireActivity(), SplashActivity.class));
                // Finishing the current activity after launching the splash removes it from the
                // back stack, so Back does not return here.
                fragment.requireActivity().finish();
            }
        }
    }
}
