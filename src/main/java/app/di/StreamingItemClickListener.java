/*
 * Each get() call returns a new ItemClickHandler, constructed from the held component's
 * appComponent field, with nothing cached.
 */
package app.di;

import javax.inject.Provider;

public final class StreamingItemClickListener implements Provider<Object> {
    public final AppComponent component;

    public StreamingItemClickListener(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ItemClickHandler(this.component.appComponent);
    }
}
