package app.di;

import dagger.android.AndroidInjector;

/**
 * The merged injector factory of the anime screen and the password reset: kind 0 builds AnimeDetailsActivity's injector, any other kind PasswordForget's
 * (through their own factories, which check the type).
 */
public final class AnimeDetailsPasswordFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int id;

    public AnimeDetailsPasswordFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.id) {
            case 0:
                return new AnimeDetailsActivityInjectorFactory(component).create(obj);
            default:
                return new PasswordForgetInjectorFactory(component).create(obj);
        }
    }
}
