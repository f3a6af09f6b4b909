package requests;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.model4.PagedResponse;
import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Pages of the titles named by one name (ItemManager.createRequest): flag set, a genre's
 * (genres/media/names/{name}/{code}, Home's genre dialog, ContentLoader); flag2 set, a language's
 * (languages/media/names/{name}/{code}, Home's language rows); neither, a network's
 * (networks/media/names/{name}/{code}, NetworksLoader, Home's network rows). Pages are numbered
 * from 1 and end at the answer's last page; loads run off the main thread.
 */
public final class MediaRequest extends DataSource.Factory<Integer, MediaTitle> {
    public final String name;
    public final AppSettings2 session;
    public final boolean flag;
    public final boolean flag2;

    public MediaRequest(String name, AppSettings2 session, boolean flag, boolean flag2) {
        this.name = name;
        this.session = session;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return new NameSource(ApiClient.retrofit.create(Repository.class), this);
    }

    public static final class NameSource extends paging.TitlePageSource {
        public final Repository api;
        public final MediaRequest request;

        public NameSource(Repository api, MediaRequest request) {
            this.api = api;
            this.request = request;
        }

        @Override
        protected PagedResponse fetch(int page) {
            String code = request.session.getSettings().homeQuery();
            if (request.flag) {
                return api.getGenreMediaByName(request.name, code, page).blockingFirst();
            }
            return (request.flag2 ? api.getLanguageMediaByName(request.name, code, page)
                    : api.getNetworkMediaByName(request.name, code, page)).blockingFirst();
        }
    }
}
