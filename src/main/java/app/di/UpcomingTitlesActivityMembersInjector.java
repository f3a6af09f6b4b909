/*
 * Gives an UpcomingTitlesActivity three values: its androidInjector comes from the component's
 * androidInjector() method, not from a provider, while settings and viewModelFactory are fetched
 * with get() on their providers; each is obtained when inject runs, never in the constructor.
 */
package app.di;

import com.elsator.ui.upcoming.UpcomingTitlesActivity;

import dagger.android.AndroidInjector;

public final class UpcomingTitlesActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public UpcomingTitlesActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the upcoming screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        UpcomingTitlesActivity screen = (UpcomingTitlesActivity) obj;
        screen.androidInjector = component.androidInjector();
        screen.settings = component.settingsManagerProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
