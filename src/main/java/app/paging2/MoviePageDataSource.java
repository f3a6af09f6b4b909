/*
 * Loads pages of MediaTitle items for one query through the Repository service, keyed by page
 * number. Each load gets the service from the shared ApiClient, reads the API key from the
 * settings at call time and enqueues the request asynchronously. One of three callback classes
 * then turns the reply into a result for the paging library. The initial load asks for page 1, and
 * its callback reports 2 as the next key and no previous key.
 */
package app.paging2;

import app.network.ApiClient;
import app.network.Repository;
import settings.AppSettings2;
import media.MediaTitle;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

public final class MoviePageDataSource extends PageKeyedDataSource<Integer, MediaTitle> {
    public final AppSettings2 sessionProvider;
    public final String query;

    public MoviePageDataSource(String query, AppSettings2 sessionProvider) {
        this.sessionProvider = sessionProvider;
        this.query = query;
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams page, LoadCallback callback) {
        ApiClient apiClient = ApiClient.instance;
        Repository repository = apiClient.getService(Repository.class);
        String apiKey = sessionProvider.loadConfig().apiKey;
        // Requests the page named by the key from the earlier result; NextPageCallback then offers
        // that key plus one.
        repository.getStreamingCategoryPage(query, apiKey, (Integer) page.key).enqueue(new NextPageCallback(page, callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams page, LoadCallback callback) {
        ApiClient apiClient = ApiClient.instance;
        Repository repository = apiClient.getService(Repository.class);
        String apiKey = sessionProvider.loadConfig().apiKey;
        // Fetches the requested earlier page; PreviousPageCallback works out the key before it and
        // stops at page 1.
        repository.getStreamingCategoryPage(query, apiKey, (Integer) page.key).enqueue(new PreviousPageCallback(page, callback));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams page, LoadInitialCallback callback) {
        ApiClient apiClient = ApiClient.instance;
        Repository repository = apiClient.getService(Repository.class);
        String apiKey = sessionProvider.loadConfig().apiKey;
        Integer firstPage = 1;
        repository.getStreamingCategoryPage(query, apiKey, firstPage).enqueue(new InitialLoadCallback(callback));
    }
}
