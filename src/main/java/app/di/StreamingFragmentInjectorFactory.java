/*
 * Makes a new StreamingFragmentMembersInjector sharing the held AppComponent for each
 * StreamingFragment given to create; the argument only passes a type cast and a null check and is
 * not kept by the injector.
 */
package app.di;

import com.elsator.ui.streaming.StreamingFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class StreamingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public StreamingFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null StreamingFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((StreamingFragment) obj);
        return new StreamingFragmentMembersInjector(component);
    }
}
