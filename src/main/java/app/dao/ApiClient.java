/*
 * Declares movie storage operations: a flow of saved movies, adding, an existence check, removing,
 * clearing all, and recording downloads.
 */
package app.dao;

import media.DownloadEntity;
import media.MediaTitle;
import kotlinx.coroutines.flow.Flow;

public interface ApiClient {
    Flow getMovies();

    void addMovie(MediaTitle mediaTitle);

    boolean hasMovie(int streamId);

    void addDownload(DownloadEntity item);

    void deleteAllMovies();

    void removeMovie(MediaTitle mediaTitle);
}
