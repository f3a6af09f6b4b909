/*
 * Click handler that starts the list screen for the "latestmovies" key, titled with the
 * latest-movies string and given Home's remote config and config provider.
 */
package app.ui.browse;

import android.view.View;

import com.elsator.R;

import app.ui.home.HomeFragment;
import app.util2.AppUtils;

/**
 * The movies link of Home: opens the list of the latest movies.
 */
public final class BrowseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public BrowseClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        AppUtils.startListActivity(fragment.requireActivity(), "latestmovies",
                fragment.getString(R.string.latest_movies), fragment.remoteConfig, fragment.configProvider);
    }
}
