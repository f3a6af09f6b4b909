package app.ui.home;

import androidx.paging.PagedList;

/** The home lists' paging setup (HomeFragment.pagedListConfig) under the name the dialogs read. */
public final class ContentDefaults {
    public static final PagedList.Config defaultConfig = HomeFragment.pagedListConfig;

    private ContentDefaults() {
    }
}
