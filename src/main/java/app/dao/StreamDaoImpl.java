/*
 * Implements StreamDao by wrapping each operation in a Function1 and running it through
 * AppInjection against the Room database. hasStream runs ExistsQuery, insertStream runs
 * DaoCallAction, and updateStream runs StreamWriteAction, each in mode 1. observeStreams builds a
 * Flow over the `stream` table with CatalogLoader. The action objects reach the two adapters
 * through this instance, and those adapters are built once in the constructor and shared by every
 * write.
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;
import dbutil.AppInjection;
import kotlinx.coroutines.flow.Flow;
import media.MediaPreview;
import androidx.room.RoomDatabase;

public final class StreamDaoImpl implements StreamDao {
    public final RoomDatabase database;
    public final StreamUpdateAdapter streamUpdateAdapter;
    public final StreamDeleteAdapter streamInsertAdapter;

    public StreamDaoImpl(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
        this.streamUpdateAdapter = new StreamUpdateAdapter(1);
        this.streamInsertAdapter = new StreamDeleteAdapter(1);
    }

    @Override
    public final boolean hasStream(int i) {
        // This lookup is the only call here that passes true then false to execute, while the
        // writes pass false then true. The Boolean cast relies on ExistsQuery returning a boxed
        // Boolean, which it does in every branch.
        ExistsQuery existsQuery = new ExistsQuery(i, 1);
        return (Boolean)
                AppInjection.execute(
                        this.database, true, false, existsQuery /* ExistsQuery stream */);
    }

    @Override
    public final void insertStream(MediaPreview mediaPreview) {
        AppInjection.execute(
                this.database,
                false,
                true,
                new DaoCallAction(this, mediaPreview, 1) /* DaoCallAction stream */);
    }

    @Override
    public final Flow observeStreams() {
        return AppInjection.createFlow(
                this.database, false, new String[] {"stream"}, new CatalogLoader(1));
    }

    @Override
    public final void updateStream(MediaPreview mediaPreview) {
        AppInjection.execute(
                this.database,
                false,
                true,
                new StreamWriteAction(this, mediaPreview, 1) /* StreamWriteAction stream */);
    }
}
