package app.di;

import dagger.android.AndroidInjector;

/**
 * The injector factory of the episode details screen under its kind number (the kind is kept as the merged factories keep
 * it); it builds EpisodeDetailsActivity's injector through that screen's own factory, which checks the type.
 */
public final class EpisodeDetailsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int id;

    public EpisodeDetailsInjectorFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new EpisodeDetailsActivityInjectorFactory(component).create(obj);
    }
}
