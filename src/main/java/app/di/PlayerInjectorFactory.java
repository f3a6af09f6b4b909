package app.di;

import dagger.android.AndroidInjector;

/**
 * The injector factory of the upcoming titles' player fragment under its kind number (the kind is kept as the merged factories keep
 * it); it builds the upcoming titles' PlayerFragment's injector through that screen's own factory, which checks the type.
 */
public final class PlayerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int id;

    public PlayerInjectorFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new UpcomingPlayerFragmentInjectorFactory(component).create(obj);
    }
}
