/*
 * Each get() call builds a new ListSerieLongClickListener from the held component's appComponent
 * field; no instance is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ItemDetailClickListener implements Provider<Object> {
    public final AppComponent component;

    public ItemDetailClickListener(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return new ListSerieLongClickListener(appComponent);
    }
}
