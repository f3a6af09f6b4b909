/*
 * Click handler chosen by the action code. Code 0 shows the shared section dialog for new releases
 * under the "new" key, and any other value opens the remote primary link.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.R;
import app.util2.AppUtils;

public final class NewReleasesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public NewReleasesClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> AppUtils.showSectionDialog(fragment.requireActivity(), "new", fragment.requireActivity().getString(R.string.new_releases), fragment.dataSource, fragment.apiService);

            default -> {
                // A null, empty or whitespace-only primary link such as " " falls back to the
                // yobex string resource via the fragment's launcher; a real link is started
                // directly on the activity.
                if (fragment.remoteConfig.getSettings().getPrimaryLinkUrl() == null || fragment.remoteConfig.getSettings().getPrimaryLinkUrl().trim().isEmpty()) {
                    fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.remoteConfig.getSettings().getPrimaryLinkUrl())));
                }
            }
        }
    }
}
