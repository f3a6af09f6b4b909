package app.di;

import app.browse.LanguagesFragment;

import dagger.android.AndroidInjector;

public final class LanguagesFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LanguagesFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the languages tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        LanguagesFragment screen = (LanguagesFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        // The tab's language source and grid (its onCreateView reads both).
        screen.viewModel = new data.MediaRepository(component.repositoryProvider.get(), component.settingsManagerProvider.get());
        screen.adapter = new languages.LanguagesAdapter();
        // A language's tap lists its titles in the graph's titles presenter.
        screen.adapter.settings = component.settingsManagerProvider.get();
        screen.adapter.presenter = component.dataSourceProvider.get();
    }
}
