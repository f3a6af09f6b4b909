/*
 * Combines an ItemManager and an ItemsPresenter, each drawn from its own provider at call time,
 * into a new CompositeRepository.
 */
package di;

import bf.d_2;
import bf.h_2;
import app.catalog.ItemManager;
import app.home.ItemsPresenter;
import repository.CompositeRepository;

public final class CompositeRepositoryProvider implements d_2 {
    public final h_2<ItemManager> firstProvider;
    public final h_2<ItemsPresenter> secondProvider;

    public CompositeRepositoryProvider(AppModule module, h_2<ItemManager> firstProvider,
                                       h_2<ItemsPresenter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched anew on each get, manager first and presenter second,
        // matching the argument order of the CompositeRepository constructor.
        ItemManager itemManager = firstProvider.get();
        ItemsPresenter itemsPresenter = secondProvider.get();
        return new CompositeRepository(itemManager, itemsPresenter);
    }
}
