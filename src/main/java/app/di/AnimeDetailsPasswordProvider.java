package app.di;

import provider.Provider2;

public final class AnimeDetailsPasswordProvider implements Provider2<Object> {
    public final AppComponent component;

    public AnimeDetailsPasswordProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Variant selector 1 on the nested appComponent.
     */
    @Override
    public final Object get() {
        return new AnimeDetailsPasswordFactory(component.appComponent, 1);
    }
}
