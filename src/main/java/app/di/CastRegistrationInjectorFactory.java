package app.di;

import dagger.android.AndroidInjector;

/**
 * The merged injector factory of the cast member screen and the registration result: kind 0 builds CastDetailsActivity's injector, any other kind RegistrationSucess's
 * (through their own factories, which check the type).
 */
public final class CastRegistrationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int id;

    public CastRegistrationInjectorFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.id) {
            case 0:
                return new CastDetailsActivityInjectorFactory(component).create(obj);
            default:
                return new RegistrationSucessInjectorFactory(component).create(obj);
        }
    }
}
