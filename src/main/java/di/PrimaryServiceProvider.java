package di;

import bf.d_2;
import bf.g_2;
import remote.Repository;
import remote.ServiceFactory;

/**
 * Creates Repository from the primary Retrofit instance.
 */
public final class PrimaryServiceProvider implements d_2 {
    @Override
    public final Object get() {
        Repository repository = ServiceFactory.primaryRetrofit.b(Repository.class);
        g_2.d(repository);
        return repository;
    }
}
