package di;

import bf.d_2;
import bf.g_2;
import app.network.Repository;
import app.network.ApiClient;

/**
 * Same as the primary provider but using the secondary Retrofit.
 */
public final class SecondaryServiceProvider implements d_2 {
    @Override
    public final Object get() {
        Repository repository = ApiClient.retrofitTranslated.b(Repository.class);
        g_2.d(repository);
        return repository;
    }
}
