/*
 * Stream table operations: an id check, insert, update and a Flow observer.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;
import media.MediaPreview;

public interface StreamDao {
    boolean hasStream(int i);

    void insertStream(MediaPreview preview);

    Flow observeStreams();

    void updateStream(MediaPreview preview);
}
