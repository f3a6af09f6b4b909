/*
 * Creates a Repository implementation from the shared ApiClient.retrofit instance on each get call
 * and rejects a null result.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.Repository;
import app.network.ApiClient;

public final class PrimaryServiceProvider implements Factory {
    @Override
    public final Object get() {
        Repository repository = ApiClient.retrofit.create(Repository.class);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
