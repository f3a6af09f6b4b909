/*
 * Hands a StreamingFragment its view model factory through the static injectViewModelFactory
 * helper of StreamingFragment_MembersInjector rather than a direct field write; the factory is
 * fetched from the component's provider with get() at inject time.
 */
package app.di;

import com.elsator.ui.streaming.StreamingFragment;

import com.elsator.ui.streaming.StreamingFragment_MembersInjector;
import dagger.android.AndroidInjector;

public final class StreamingFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public StreamingFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the Live tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        StreamingFragment screen = (StreamingFragment) obj;
        StreamingFragment_MembersInjector.injectViewModelFactory(screen, component.viewModelFactoryProvider.get());
    }
}
