/*
 * Creates a new NamedPagingSource of MediaTitle pages each time paging asks for one, passing the
 * stored settings, the name and an empty string; the factory keeps no other state.
 */
package pagingsource;

import settings.AppSettings2;

import datasource.NamedPagingSource;

import media.MediaTitle;

import androidx.paging.DataSource;

public final class SourceFactory
        extends DataSource.Factory {
    public final String name;

    public final AppSettings2 settings;

    public SourceFactory(String name, AppSettings2 settings) {
        this.settings = settings;
        this.name = name;
    }

    @Override
    public final DataSource<Integer, MediaTitle> create() {
        return new NamedPagingSource(settings, name, "");
    }
}
