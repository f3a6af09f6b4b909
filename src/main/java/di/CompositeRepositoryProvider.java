package di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.catalog.ItemManager;
import app.home.ItemsPresenter;
import repository.CompositeRepository;

/**
 * Combines an ItemManager and an ItemsPresenter into a new CompositeRepository per call.
 */
public final class CompositeRepositoryProvider implements Factory {
    public final Provider<ItemManager> firstProvider;
    public final Provider<ItemsPresenter> secondProvider;

    public CompositeRepositoryProvider(AppModule module, Provider<ItemManager> firstProvider,
                                       Provider<ItemsPresenter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched before construction, in this order, from their own
        // providers.
        ItemManager itemManager = firstProvider.get();
        ItemsPresenter itemsPresenter = secondProvider.get();
        return new CompositeRepository(itemManager, itemsPresenter);
    }
}
