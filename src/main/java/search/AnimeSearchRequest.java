package search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import media.MediaTitle;
import requests.MediaRequest;
import settings.AppSettings2;

/**
 * The home screen's genre dialog source (app.database.FilterFunction kind 2): the selected genre's
 * name -> pages of its titles (genres/media/names/{name}/{code}), as requests.MediaRequest pages them.
 */
public final class AnimeSearchRequest extends DataSource.Factory<Integer, MediaTitle> {
    public final MediaRequest request;

    public AnimeSearchRequest(String query, AppSettings2 session) {
        this.request = new MediaRequest(query, session, true, false);
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return request.create();
    }
}
