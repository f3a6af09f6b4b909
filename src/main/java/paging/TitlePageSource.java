package paging;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

import app.model4.PagedResponse;
import media.MediaTitle;

/**
 * Pages of titles numbered from 1 to the answer's last page; the paging library calls the loads off the
 * main thread, so each page is fetched there directly. A failed page ends the list there (a failed first
 * page gives an empty list), as the live channels' pages do.
 */
public abstract class TitlePageSource extends PageKeyedDataSource<Integer, MediaTitle> {

    protected abstract PagedResponse fetch(int page);

    /** The titles of a fetched page as the list gets them. */
    protected List<MediaTitle> titles(List<MediaTitle> page) {
        return page;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
        PagedResponse response;
        try {
            response = fetch(1);
        } catch (RuntimeException e) {
            callback.onResult(Collections.emptyList(), null, null);
            return;
        }
        callback.onResult(titles(response.getData()), null, response.getLastPage() > 1 ? 2 : null);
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
            callback.onResult(Collections.emptyList(), null);
            return;
        }
        callback.onResult(titles(response.getData()), params.key < response.getLastPage() ? params.key + 1 : null);
    }
}
