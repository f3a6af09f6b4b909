/*
 * Fills a HomeFragment's injected fields from the component's providers, one get() per field, with
 * a few calls whose results are discarded. The providers run in this fixed sequence on each
 * inject() call.
 */
package app.di;

import app.ui.home.HomeFragment;
import dagger.android.AndroidInjector;

public final class EpisodeDetailsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EpisodeDetailsMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // An argument that is not a HomeFragment fails here with ClassCastException, before any
        // field is written.
        HomeFragment homeFragment = (HomeFragment) obj;
        homeFragment.dataSource = component.dataSourceProvider.get();
        homeFragment.prefsRepository = component.prefsRepositoryProvider.get();
        // The Boolean is unboxed and dropped, so only the provider call has an effect; a null
        // value would throw NullPointerException here.
        component.homeFlagProvider.get().booleanValue();
        homeFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        // Both prefs and sharedPrefs below come from sharedPreferencesProvider; whether they hold
        // the same object depends on that provider's scope.
        homeFragment.prefs = component.sharedPreferencesProvider.get();
        homeFragment.apiService = component.itemManagerProvider.get();
        homeFragment.premiumState = component.premiumStateProvider.get();
        homeFragment.authRepository = component.authRepositoryProvider.get();
        homeFragment.featureFlags = component.featureFlagsProvider.get();
        component.prepareHome();
        homeFragment.userRepository = component.userRepository();
        homeFragment.configProvider = component.configSourceProvider.get();
        homeFragment.prefsEditor = component.editorProvider.get();
        homeFragment.sharedPrefs = component.sharedPreferencesProvider.get();
        component.homeExtraFlagProvider.get().booleanValue();
        homeFragment.remoteConfig = component.remoteConfigProvider.get();
        homeFragment.adManager = component.sessionManagerProvider.get();
        // This get() result, the next three and the four search-related ones below are all
        // discarded; the providers still run.
        component.appConfigHolderProvider.get();
        component.playTitleProvider.get();
        component.playIdProvider.get();
        component.accountManagerProvider.get();
        component.playbackSessionProvider.get();
        homeFragment.pendingTitle = component.pendingTitleProvider.get();
        homeFragment.pendingId = component.pendingIdProvider.get();
        homeFragment.pendingType = component.pendingTypeProvider.get();
        homeFragment.pendingSource = component.pendingSourceProvider.get();
        component.recentSearchesProvider.get();
        component.pinnedSearchesProvider.get();
        component.searchEnginesProvider.get();
        component.searchSuggestionsProvider.get();
        // Home's injected fields that the lines above do not set.
        homeFragment.appManager = component.stateHolderProvider.get();
        homeFragment.tokenManager = component.adManagerProvider.get();
        homeFragment.contentLoader = component.contentLoaderProvider.get();
    }
}
