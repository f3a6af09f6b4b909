/*
 * Creates a Repository implementation from ApiClient.retrofitTranslated, not the
 * ApiClient.retrofit used by PrimaryServiceProvider, and rejects a null result.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.Repository;
import app.network.ApiClient;

public final class SecondaryServiceProvider implements Factory {
    @Override
    public final Object get() {
        Repository repository = ApiClient.retrofitTranslated.create(Repository.class);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
