package app.di;

import provider.Provider2;

public final class EpisodeDetailsProvider implements Provider2<Object> {
    public final AppComponent component;

    public EpisodeDetailsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Variant selector 0 on the nested appComponent.
     */
    @Override
    public final Object get() {
        return new EpisodeDetailsInjectorFactory(component.appComponent, 0);
    }
}
