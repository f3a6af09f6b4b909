package app.dao;

/**
 * The stream adapter that ItemManager (and its factory) is handed; no member of it is called. The
 * dependency graph binds none yet (AppComponent passes null).
 */
public interface StreamAdapter {
}
