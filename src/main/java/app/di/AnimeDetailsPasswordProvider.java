/*
 * Each get() call returns a new AnimeDetailsPasswordFactory, built from the held component's
 * appComponent field with second argument 1.
 */
package app.di;

import javax.inject.Provider;

public final class AnimeDetailsPasswordProvider implements Provider<Object> {
    public final AppComponent component;

    public AnimeDetailsPasswordProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new AnimeDetailsPasswordFactory(component.appComponent, 1);
    }
}
