/*
 * Provider with no state: each get() call returns a new PaymentInjectorFactory.
 */
package app.di;

import javax.inject.Provider;

public final class StreamController implements Provider<Object> {
    @Override
    public final Object get() {
        PaymentInjectorFactory factory = new PaymentInjectorFactory();
        return factory;
    }
}
