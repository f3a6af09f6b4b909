/*
 * Exposes the animes table: getAnimes returns a Flow built over that table name, while addAnime,
 * hasAnime and removeAnime each wrap an action object and run it through QueryRunner.perform on
 * the shared database. Reads pass the flags (true, false) and writes pass (false, true).
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;

import kotlinx.coroutines.flow.Flow;
import media.AnimeItem;
import androidx.room.RoomDatabase;
import query.QueryRunner;

public final class DaoHolder implements DataSource {
    public final RoomDatabase database;
    public final StreamDeleteAdapter insertAdapter;
    public final StreamUpdateAdapter deleteAdapter;

    public DaoHolder(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
        // Type 0 selects the animes table in both adapters; despite the field names, this one runs
        // INSERT OR REPLACE and deleteAdapter runs the DELETE.
        this.insertAdapter = new StreamDeleteAdapter(0);
        this.deleteAdapter = new StreamUpdateAdapter(0);
    }

    @Override
    public final Flow getAnimes() {
        CatalogLoader catalogLoader = new CatalogLoader(0);
        return QueryRunner.createFlow(this.database, false, new String[]{"animes"}, catalogLoader);
    }

    @Override
    public final void addAnime(AnimeItem animeItem) {
        // The action receives this holder, which gives it access to the public adapter fields.
        DaoCallAction daoCallAction = new DaoCallAction(this, animeItem, 0);
        QueryRunner.perform(this.database, false, true, daoCallAction);
    }

    @Override
    public final boolean hasAnime(int id) {
        ExistsQuery existsQuery = new ExistsQuery(id, 0);
        return (Boolean) QueryRunner.perform(this.database, true, false, existsQuery);
    }

    @Override
    public final void removeAnime(AnimeItem animeItem) {
        StreamWriteAction streamWriteAction = new StreamWriteAction(this, animeItem, 0);
        QueryRunner.perform(this.database, false, true, streamWriteAction);
    }
}
