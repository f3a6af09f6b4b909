/*
 * Returns AppModule.appKey() on every get call, without holding any state.
 */
package di;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {
    @Override
    public final Object get() {
        return AppModule.appKey();
    }
}
