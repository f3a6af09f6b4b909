/*
 * Sets four fields on a CastDetailsActivity. Each comes from its own provider on the AppComponent
 * held since construction. The component is the only state, so one injector can serve many
 * activities.
 */
package app.di;

import com.elsator.ui.casts.CastDetailsActivity;

import dagger.android.AndroidInjector;

public final class CastDetailsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public CastDetailsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the cast screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException here, before any of the four assignments runs.
        CastDetailsActivity screen = (CastDetailsActivity) obj;
        screen.itemManager = component.itemManagerProvider.get();
        screen.settings = component.settingsManagerProvider.get();
        screen.preferencesStore = component.prefsRepositoryProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
