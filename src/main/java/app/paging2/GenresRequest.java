/*
 * Paging factory that gives the paging library a new MoviePageDataSource for the stored query and
 * settings each time create is called, such as after an earlier source is invalidated.
 */
package app.paging2;

import settings.AppSettings2;
import media.MediaTitle;

import androidx.paging.DataSource;

public final class GenresRequest extends DataSource.Factory<Integer, MediaTitle> {
    public final AppSettings2 sessionProvider;
    public final String query;

    public GenresRequest(String query, AppSettings2 sessionProvider) {
        this.sessionProvider = sessionProvider;
        this.query = query;
    }

    @Override
    public final DataSource<Integer, MediaTitle> create() {
        return new MoviePageDataSource(query, sessionProvider);
    }
}
