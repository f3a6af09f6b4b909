/*
 * Picks each browse tab's title from the class of the fragment at that tab's pager position. It is
 * the TabLayoutMediator's strategy, which calls onConfigureTab with each tab and its position.
 */
package app.browse;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.elsator.R;

/**
 * Titles of the browse screen's tabs, by the kind of the tab's fragment: movies
 * (GenresAnimatedFragment, GenresEmptyFragment), series (GenresFilterFragment), animes
 * (GenresFragment), networks and languages.
 */
public final class BrowseTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public final BrowsePagerAdapter adapter;

    public BrowseTabTitles(BrowsePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position indexes adapter.fragments directly, so that list must hold at least as many
        // fragments as the pager has tabs, or get throws.
        Fragment fragment = adapter.fragments.get(position);
        int title;
        if (fragment instanceof GenresFilterFragment) {
            title = R.string.series;
        } else if (fragment instanceof GenresFragment) {
            title = R.string.animes;
        } else if (fragment instanceof NetworksFragment || fragment instanceof NetworksSearchFragment) {
            title = R.string.networks;
        } else if (fragment instanceof LanguagesFragment) {
            title = R.string.browse_languages;
        } else {
            // Every fragment class not matched above falls through here, the movie screens
            // included, so they all get the movies title.
            title = R.string.movies;
        }
        tab.setText(title);
    }
}
