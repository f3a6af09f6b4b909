package profile;

import android.content.Context;

import app.database.DownloadDatabase;

/**
 * The holder of the download browser's add-bookmark step as TaskCallback's apply reads it
 * (repository.database.bookmarkDao().insert(bookmark)): its repository is the download database's.
 */
public final class ProfileLoader {
    public final Repository repository;

    public ProfileLoader(Context context) {
        this.repository = new Repository(DownloadDatabase.getInstance(context));
    }

    /** The database the bookmarks are stored in. */
    public static final class Repository {
        public final DownloadDatabase database;

        public Repository(DownloadDatabase database) {
            this.database = database;
        }
    }
}
