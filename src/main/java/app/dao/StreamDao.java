package app.dao;

import flow.DataFlow;
import media.MediaPreview;

/**
 * Read and write access to the stream table.
 */
public interface StreamDao {
    boolean hasStream(int i);

    void insertStream(MediaPreview preview);

    DataFlow observeStreams();

    void updateStream(MediaPreview preview);
}
