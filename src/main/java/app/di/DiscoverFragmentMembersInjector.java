/*
 * Fills a DiscoverFragment through DiscoverFragment_MembersInjector's static setters. Four
 * providers on the AppComponent held since construction feed those setters, one value per setter.
 */
package app.di;

import com.elsator.ui.search.DiscoverFragment;

import com.elsator.ui.search.DiscoverFragment_MembersInjector;
import dagger.android.AndroidInjector;

public final class DiscoverFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public DiscoverFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the Search tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong argument type fails here with ClassCastException, before any setter is called.
        DiscoverFragment screen = (DiscoverFragment) obj;
        // The providers are asked again on every inject call. Whether that yields a shared or a
        // new object is up to each provider, not this class.
        DiscoverFragment_MembersInjector.injectViewModelFactory(screen, component.viewModelFactoryProvider.get());
        DiscoverFragment_MembersInjector.injectAppSettings(screen, component.settingsManagerProvider.get());
        DiscoverFragment_MembersInjector.injectMovieRepository(screen, component.itemManagerProvider.get());
        DiscoverFragment_MembersInjector.injectAnimator(screen, component.dataSourceProvider.get());
    }
}
