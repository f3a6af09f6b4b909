package dao;

import kotlinx.coroutines.flow.Flow;
import media.MediaStub;

/**
 * DAO of the "series" table, as EasyPlexDatabase hands it out from getDownloadDao() (implemented by
 * app.dao.SeriesDaoImpl).
 */
public interface DownloadDao {

    Flow getSeries();

    boolean hasSeries(int seriesId);

    void removeSeries(MediaStub mediaStub);

    void addSeries(MediaStub mediaStub);
}
