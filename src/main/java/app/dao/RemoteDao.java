package app.dao;

/**
 * The remote-data DAO that ItemManager (and its factory) is handed; no member of it is called. The
 * dependency graph binds none yet (AppComponent passes null).
 */
public interface RemoteDao {
}
