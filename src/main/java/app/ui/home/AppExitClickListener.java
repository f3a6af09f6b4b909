/*
 * Click handler whose behaviour is fixed by the action code. Code 0 closes the activity and every
 * activity beneath it in its task. Any other value opens the remote subscribe link.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.R;

public final class AppExitClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public AppExitClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> fragment.requireActivity().finishAffinity();

            default -> {
                // A null, empty or whitespace-only link such as "  " trims to empty and falls back
                // to the yobex string resource, opened through the fragment's launcher; a real
                // link is started directly on the activity.
                if (fragment.remoteConfig.getSettings().getSubscribeUrl() == null || fragment.remoteConfig.getSettings().getSubscribeUrl().trim().isEmpty()) {
                    fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.remoteConfig.getSettings().getSubscribeUrl())));
                }
            }
        }
    }
}
