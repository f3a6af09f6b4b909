package app.di;

import provider.Provider2;

/**
 * The name aside, it yields the factory for the Payment screen.
 */
public final class StreamController implements Provider2<Object> {
    @Override
    public final Object get() {
        PaymentInjectorFactory factory = new PaymentInjectorFactory();
        return factory;
    }
}
