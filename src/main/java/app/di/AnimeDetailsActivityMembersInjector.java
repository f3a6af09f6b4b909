/*
 * Fills the anime details screen's fields in inject(): all but one come from the component's
 * providers, which hand back one shared instance each, and the content loader and cast adapter are
 * built here per screen.
 */
package app.di;

import com.elsator.ui.animes.AnimeDetailsActivity;

import dagger.android.AndroidInjector;

public final class AnimeDetailsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AnimeDetailsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the anime screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        AnimeDetailsActivity screen = (AnimeDetailsActivity) obj;
        screen.repository = component.configHolderProvider.get();
        screen.sessionData = component.dataHolderProvider.get();
        screen.progressTracker = component.adManagerProvider.get();
        screen.preferences = component.sharedPreferencesProvider.get();
        screen.settings = component.settingsManagerProvider.get();
        // This must stay after settings is assigned, since this loader and the cast adapter below
        // both read screen.settings and would otherwise get the field's earlier value.
        screen.contentLoader = new app.home.RelatedItemsAdapter(screen.settings, new app.util2.HomeViewModel2());
        screen.adLoader = component.appSettingsProvider.get();
        screen.apiService = component.itemManagerProvider.get();
        // featureFlagsProvider makes a new ProfileState on every get(), so each injected screen
        // gets its own.
        screen.detailViewModel = component.featureFlagsProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        // The cast row.
        screen.adapter = new app.download.CastListAdapter(screen, screen.settings);
    }
}
