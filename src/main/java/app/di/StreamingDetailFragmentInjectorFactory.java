/*
 * Returns a new StreamingDetailFragmentMembersInjector over the stored AppComponent for a
 * StreamingDetailFragment; StreamingDetailsInjectorFactory delegates here for every kind other
 * than 0, so these type and null checks apply there too.
 */
package app.di;

import app.ui.callbacks.StreamingDetailFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class StreamingDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public StreamingDetailFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null StreamingDetailFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((StreamingDetailFragment) obj);
        return new StreamingDetailFragmentMembersInjector(component);
    }
}
