package live;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import model2.MediaPagedResponse;
import settings.AppSettings2;

/**
 * Pages of every live TV channel (media/streaming/{code}), for the Live tab's channel list.
 */
public final class LiveChannelsDataSourceFactory extends DataSource.Factory<Integer, MediaTitle> {
    public final AppSettings2 session;

    public LiveChannelsDataSourceFactory(AppSettings2 session) {
        this.session = session;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return new ChannelSource(ApiClient.retrofit.create(Repository.class), session);
    }

    /** Pages are numbered from 1 and end at the response's last page; loads run off the main thread. */
    public static final class ChannelSource extends PageKeyedDataSource<Integer, MediaTitle> {
        public final Repository api;
        public final AppSettings2 session;

        public ChannelSource(Repository api, AppSettings2 session) {
            this.api = api;
            this.session = session;
        }

        private MediaPagedResponse fetch(int page) {
            return api.getMediaByType("streaming", session.getSettings().getPurchaseKey(), page).blockingFirst();
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
            MediaPagedResponse response;
            try {
                response = fetch(1);
            } catch (RuntimeException e) {
                // An unreachable server gives an empty list: the screen shows its empty state.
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
            MediaPagedResponse response;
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
