/*
 * Makes the injector for an EpisodeDetailsActivity. create checks the argument and returns an
 * EpisodeDetailsActivityMembersInjector that shares the factory's AppComponent.
 */
package app.di;

import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class EpisodeDetailsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EpisodeDetailsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null EpisodeDetailsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type, and requireNonNull throws
        // NullPointerException for null. The instance is not kept.
        Objects.requireNonNull((EpisodeDetailsActivity) obj);
        return new EpisodeDetailsActivityMembersInjector(component);
    }
}
