/*
 * Builds a new StreamingetailsActivityMembersInjector over the held AppComponent;
 * StreamingDetailsInjectorFactory with kind 0 delegates here, so a wrong argument there fails at
 * this cast with ClassCastException, and null in requireNonNull.
 */
package app.di;

import com.elsator.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class StreamingetailsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public StreamingetailsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null StreamingetailsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((StreamingetailsActivity) obj);
        return new StreamingetailsActivityMembersInjector(component);
    }
}
