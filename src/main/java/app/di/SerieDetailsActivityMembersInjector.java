/*
 * Wires a SerieDetailsActivity: ten fields come from AppComponent providers via get(), then two
 * adapters are built from fields already set. Order matters here: the related items adapter reads
 * appSettings and preferencesStore, and the cast list adapter reads appSettings, so those
 * assignments must stay above the adapter lines. Both adapters are created with new, so every
 * inject call makes fresh ones.
 */
package app.di;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import dagger.android.AndroidInjector;

public final class SerieDetailsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SerieDetailsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the serie screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        SerieDetailsActivity screen = (SerieDetailsActivity) obj;
        screen.preferencesStore = component.prefsRepositoryProvider.get();
        screen.dataHolder = component.dataHolderProvider.get();
        screen.detailState = component.featureFlagsProvider.get();
        screen.movieService = component.itemManagerProvider.get();
        screen.appSettings = component.settingsManagerProvider.get();
        screen.adsManager = component.adManagerProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.sharedPreferences = component.sharedPreferencesProvider.get();
        screen.playbackTracker = component.configHolderProvider.get();
        screen.cacheRepository = component.appSettingsProvider.get();
        // The related titles and cast rows.
        screen.detailsHelper = new app.home.RelatedItemsAdapter(screen.appSettings, screen.preferencesStore);
        // Takes the activity itself as its first argument, next to the appSettings assigned
        // earlier in this method.
        screen.episodesAdapter = new app.download.CastListAdapter(screen, screen.appSettings);
    }
}
