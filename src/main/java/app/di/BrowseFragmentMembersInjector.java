package app.di;

import app.browse.BrowseFragment;

import dagger.android.AndroidInjector;

public final class BrowseFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public BrowseFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the Browse tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        BrowseFragment screen = (BrowseFragment) obj;
        screen.settings = component.settingsManagerProvider.get();
    }
}
