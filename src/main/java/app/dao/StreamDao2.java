/*
 * Contract for RecordItem storage: insert, delete by key or delete all, an id check, and a Flow of
 * all rows.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;
import media.RecordItem;

public interface StreamDao2 {

    void insert(RecordItem record);

    void deleteByKey(String key);

    boolean exists(int id);

    void deleteAll();

    Flow observeAll();
}
