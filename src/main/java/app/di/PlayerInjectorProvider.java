package app.di;

import provider.Provider2;

public final class PlayerInjectorProvider implements Provider2<Object> {
    public final AppComponent component;

    public PlayerInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Variant selector 0 on the nested appComponent.
     */
    @Override
    public final Object get() {
        return new PlayerInjectorFactory(component.appComponent, 0);
    }
}
