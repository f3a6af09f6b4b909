package app.di;

import provider.Provider2;

public final class PhoneAuthProvider implements Provider2<Object> {
    public final AppComponent component;

    public PhoneAuthProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Returns a new factory per get, built on the nested appComponent.
     */
    @Override
    public final Object get() {
        PhoneAuthInjectorFactory factory = new PhoneAuthInjectorFactory(component.appComponent);
        return factory;
    }
}
