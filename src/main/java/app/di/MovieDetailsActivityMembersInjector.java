/*
 * Populates a MovieDetailsActivity's fields from the AppComponent's providers, then builds its two
 * row adapters from values already written. Several fields draw on the same provider, each through
 * its own get() call, so whether they hold one shared instance depends on that provider's scoping.
 * The adapter steps come last because they read screen.settingsManager, which must already be set;
 * the cast list adapter also receives the activity itself.
 */
package app.di;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public final class MovieDetailsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MovieDetailsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the movie screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        MovieDetailsActivity screen = (MovieDetailsActivity) obj;
        screen.settingsManager = component.settingsManagerProvider.get();
        screen.appConfig = component.settingsManagerProvider.get();
        screen.authManager = component.adManagerProvider.get();
        screen.accountManager = component.adManagerProvider.get();
        screen.profileManager = component.profileManagerProvider.get();
        screen.tokenManager = component.adManagerProvider.get();
        screen.sessionManager = component.adManagerProvider.get();
        screen.adManager = component.adManagerProvider.get();
        screen.itemManager = component.itemManagerProvider.get();
        screen.movieRepository = component.itemManagerProvider.get();
        screen.mediaRepository = component.itemManagerProvider.get();
        screen.commentRepository = component.itemManagerProvider.get();
        screen.watchHistory = component.configHolderProvider.get();
        screen.dataHolder = component.dataHolderProvider.get();
        screen.preferences = component.sharedPreferencesProvider.get();
        screen.sharedPreferences = component.sharedPreferencesProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        // The cast row and the related titles row.
        screen.castAdapter = new app.download.CastListAdapter(screen, screen.settingsManager);
        // userDataStore gets the very same CastListAdapter object as castAdapter, not a second
        // one, so state changed through either field is seen through the other.
        screen.userDataStore = screen.castAdapter;
        // Reads the settingsManager set above and gets a HomeViewModel2 made here with new, not
        // taken from the component.
        screen.relatedAdapter = new app.home.RelatedItemsAdapter(screen.settingsManager, new app.util2.HomeViewModel2());
    }
}
