package pagingsource;

import settings.AppSettings2;

import datasource.NamedPagingSource;

import media.MediaTitle;

import z4.k_2;

/**
 * Factory that builds a fresh paging source for one name on each call.
 */
public final class SourceFactory
        extends k_2.b_2 {
    public final String name;

    public final AppSettings2 settings;

    public SourceFactory(String name, AppSettings2 settings) {
        this.settings = settings;
        this.name = name;
    }

    @Override
    public final k_2<Integer, MediaTitle> a() {
        // The empty third argument is passed as given; each call returns a new source.
        return new NamedPagingSource(settings, name, "");
    }
}
