package di;

import bf.d_2;
import bf.g_2;
import app.network.Repository;
import app.network.ApiClient;

/**
 * Creates Repository from the primary Retrofit instance.
 */
public final class PrimaryServiceProvider implements d_2 {
    @Override
    public final Object get() {
        Repository repository = ApiClient.retrofit.b(Repository.class);
        g_2.d(repository);
        return repository;
    }
}
