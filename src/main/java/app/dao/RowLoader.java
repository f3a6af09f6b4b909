/*
 * Declares one method that maps an int position to a DatabaseQuery.
 */
package app.dao;

import persistence.DatabaseQuery;

public interface RowLoader {
    DatabaseQuery load(int position);
}
