/*
 * Sets four fields on an EpisodeDetailsActivity. Each is read from its own provider on the
 * AppComponent stored at construction. The component is the only state held, so the injector works
 * for any activity passed in.
 */
package app.di;

import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import dagger.android.AndroidInjector;

public final class EpisodeDetailsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EpisodeDetailsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the episode screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type fails here with ClassCastException, before any field is touched.
        EpisodeDetailsActivity screen = (EpisodeDetailsActivity) obj;
        screen.serieRepository = component.itemManagerProvider.get();
        screen.providerConfig = component.adManagerProvider.get();
        screen.appConfig = component.settingsManagerProvider.get();
        screen.streamSources = component.appSettingsProvider.get();
    }
}
