package di;

import bf.d_2;

/**
 * Returns the module-wide app key unchanged.
 */
public final class FactoryProvider implements d_2 {
    @Override
    public final Object get() {
        return AppModule.appKey();
    }
}
