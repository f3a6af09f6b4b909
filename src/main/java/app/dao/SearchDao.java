package app.dao;

import qf.Flow;

/**
 * Read access to stored search history.
 */
public interface SearchDao {
    /**
     * Returns a stream that re-emits as stored searches change.
     */
    Flow getSearchHistory();
}
