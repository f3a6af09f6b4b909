/*
 * Each get() call returns a new EpisodeDetailsInjectorFactory, built from the held component's
 * appComponent field with second argument 0.
 */
package app.di;

import javax.inject.Provider;

public final class EpisodeDetailsProvider implements Provider<Object> {
    public final AppComponent component;

    public EpisodeDetailsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new EpisodeDetailsInjectorFactory(component.appComponent, 0);
    }
}
