package app.dao;

/**
 * The item database that ItemManager (and its factory) is handed; no member of it is called. The
 * dependency graph binds none yet (AppComponent passes null).
 */
public interface ItemDatabase {
}
