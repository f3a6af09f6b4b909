package search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import media.MediaTitle;
import requests.MediaRequest;
import settings.AppSettings2;

/**
 * The home screen's language rows' dialog source (app.database.FilterFunction kind 2, which
 * app.ui.listeners.ClickDispatcher kind 3 hands the row's name): the language's name -> pages of
 * its titles (languages/media/names/{name}/{code}), as requests.MediaRequest pages them.
 */
public final class AnimeSearchRequest extends DataSource.Factory<Integer, MediaTitle> {
    public final MediaRequest request;

    public AnimeSearchRequest(String query, AppSettings2 session) {
        this.request = new MediaRequest(query, session, false, true);
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return request.create();
    }
}
