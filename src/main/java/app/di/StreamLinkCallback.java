/*
 * Each get() call returns a new HomeAnimeLongClickListener, built from the held component's
 * appComponent field, with nothing cached.
 */
package app.di;

import javax.inject.Provider;

public final class StreamLinkCallback implements Provider<Object> {
    public final AppComponent component;

    public StreamLinkCallback(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new HomeAnimeLongClickListener(component.appComponent);
    }
}
