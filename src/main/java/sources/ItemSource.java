package sources;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.util.Collections;
import java.util.List;

import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import app.model4.PagedResponse;
import app.network.Repository;
import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import timber.log.Timber;

/**
 * The function the list screens hand to Transformations.switchMap over their ConfigHolder's account id
 * (SeriesObserver, and SeriesLoadObserver over an ItemManager): account id -> the paged list of that user's titles of one type (user/{id}/{type},
 * "series", "streaming" ...), pages of the holder's config. Raw, so switchMap takes it for the id LiveData.
 */
@SuppressWarnings("rawtypes")
public final class ItemSource implements Function1 {
    public final Object target;
    public final String type;
    public final int kind;

    public ItemSource(Object target, String type, int kind) {
        this.target = target;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accountId) {
        if (target instanceof ItemManager) {
            // The streaming list's holder (SeriesLoadObserver): its backend, pages of 12 as ConfigHolder's.
            ItemManager manager = (ItemManager) target;
            return new LivePagedListBuilder<>(new UserListFactory(manager.repository, (String) accountId, type), PAGES).build();
        }
        ConfigHolder holder = (ConfigHolder) target;
        return new LivePagedListBuilder<>(new UserListFactory(holder.remoteRepository, (String) accountId, type), holder.config).build();
    }

    /** Pages of 12, placeholders on (ConfigHolder's config). */
    static final PagedList.Config PAGES = new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(12)
            .setPrefetchDistance(12).setInitialLoadSizeHint(12).build();

    /** A new source for each invalidation. */
    static final class UserListFactory extends DataSource.Factory<Integer, MediaTitle> {
        final Repository repository;
        final String userId;
        final String type;

        UserListFactory(Repository repository, String userId, String type) {
            this.repository = repository;
            this.userId = userId;
            this.type = type;
        }

        @NonNull
        @Override
        public DataSource<Integer, MediaTitle> create() {
            return new UserListSource(repository, userId, type);
        }
    }

    /** Pages 1, 2, ... of user/{id}/{type}; a failed page ends the list. Paging calls it off the main thread. */
    public static final class UserListSource extends PageKeyedDataSource<Integer, MediaTitle> {
        final Repository repository;
        final String userId;
        final String type;

        public UserListSource(Repository repository, String userId, String type) {
            this.repository = repository;
            this.userId = userId;
            this.type = type;
        }

        private PagedResponse page(int page) {
            try {
                return repository.getUserByType(userId, type, page).blockingFirst();
            } catch (RuntimeException e) {
                Timber.e(e, "user/%s/%s page %d failed", userId, type, page);
                return null;
            }
        }

        private static List<MediaTitle> items(PagedResponse response) {
            return response == null || response.getData() == null ? Collections.emptyList() : response.getData();
        }

        private static Integer next(PagedResponse response) {
            return response != null && response.getCurrentPage() < response.getLastPage() ? response.getCurrentPage() + 1 : null;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
            PagedResponse response = page(1);
            callback.onResult(items(response), null, next(response));
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            // Lists start at page 1: nothing comes before it.
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            PagedResponse response = page(params.key);
            callback.onResult(items(response), next(response));
        }
    }
}
