/*
 * Sets five fields of a StreamingDetailFragment, each from its own AppComponent provider via get()
 * when inject runs. The constructor merely stores the component, and no assignment depends on an
 * earlier one, so the lines can be reordered; a wrong argument type fails at the cast.
 */
package app.di;

import app.ui.callbacks.StreamingDetailFragment;

import dagger.android.AndroidInjector;

public final class StreamingDetailFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public StreamingDetailFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the streaming list from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        StreamingDetailFragment screen = (StreamingDetailFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.streamingRepository = component.configHolderProvider.get();
        screen.userSession = component.adManagerProvider.get();
        screen.configRepository = component.settingsManagerProvider.get();
        screen.watchlistRepository = component.itemManagerProvider.get();
    }
}
