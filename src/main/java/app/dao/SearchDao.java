/*
 * Exposes saved search history as a flow.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

public interface SearchDao {
    Flow getSearchHistory();
}
