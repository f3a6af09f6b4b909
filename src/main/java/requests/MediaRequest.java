package requests;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.model4.PagedResponse;
import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Pages of the titles named by one name (ItemManager.createRequest): flag set, a genre's
 * (genres/media/names/{name}/{code}, Home's genre dialog, ContentLoader); flag2 set, a language's
 * (languages/media/names/{name}/{code}, Home's language rows); neither, a network's
 * (networks/media/names/{name}/{code}, NetworksLoader, Home's network rows). Pages are numbered
 * from 1 and end at the answer's last page; loads run off the main thread.
 */
public final class MediaRequest extends DataSource.Factory<Integer, MediaTitle> {
    public final String name;
    public final AppSettings2 session;
    public final boolean flag;
    public final boolean flag2;

    public MediaRequest(String name, AppSettings2 session, boolean flag, boolean flag2) {
        this.name = name;
        this.session = session;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return new NameSource(ApiClient.retrofit.create(Repository.class), this);
    }

    public static final class NameSource extends PageKeyedDataSource<Integer, MediaTitle> {
        public final Repository api;
        public final MediaRequest request;

        public NameSource(Repository api, MediaRequest request) {
            this.api = api;
            this.request = request;
        }

        private PagedResponse fetch(int page) {
            String code = request.session.getSettings().homeQuery();
            if (request.flag) {
                return api.getGenreMediaByName(request.name, code, page).blockingFirst();
            }
            return (request.flag2 ? api.getLanguageMediaByName(request.name, code, page)
                    : api.getNetworkMediaByName(request.name, code, page)).blockingFirst();
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
            PagedResponse response;
            try {
                response = fetch(1);
            } catch (RuntimeException e) {
                // A failed answer gives an empty list, as the live channels' pages do.
                callback.onResult(java.util.Collections.emptyList(), null, null);
                return;
            }
            callback.onResult(response.getData(), null, response.getLastPage() > 1 ? 2 : null);
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            // Loading starts at page 1, so there is nothing before it.
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            PagedResponse response;
            try {
                response = fetch(params.key);
            } catch (RuntimeException e) {
                // A failed page ends the list there.
                callback.onResult(java.util.Collections.emptyList(), null);
                return;
            }
            callback.onResult(response.getData(), params.key < response.getLastPage() ? params.key + 1 : null);
        }
    }
}
