package app.ui.content;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;
import app.prefs.AppSettings;
import app.ui.home.HomeFragment;
import settings.AdManager;
import settings.AppSettings2;

/**
 * What the home rows open their items with: the repositories, the settings and account holders,
 * the host activity and the home fragment, as HomeFragment hands them over once its view is made.
 */
public final class HomeContentPresenter {
    public final ItemManager repository;
    public final AppSettings authManager;
    public final AppSettings2 settingsManager;
    public final AdManager tokenManager;
    public final FragmentActivity activity;
    public final SearchRepository searchRepository;
    public final HomeFragment fragment;
    public final SharedPreferences preferences;

    public HomeContentPresenter(ItemManager repository, AppSettings authManager, AppSettings2 settingsManager,
                                AdManager tokenManager, FragmentActivity activity, SearchRepository searchRepository,
                                HomeFragment fragment, SharedPreferences preferences) {
        this.repository = repository;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.tokenManager = tokenManager;
        this.activity = activity;
        this.searchRepository = searchRepository;
        this.fragment = fragment;
        this.preferences = preferences;
    }
}
