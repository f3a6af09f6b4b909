package adapters;

import app.util2.HomeViewModel2;
import settings.AppSettings2;

/**
 * One genre row of the home screen (a title over a horizontal list): the titles of that genre, one poster each;
 * a tap opens the title's details screen.
 * The rows share MovieSectionAdapter; the class tells the row kind apart in the observer's caches.
 */
public class GenreRowAdapter extends MovieSectionAdapter {
    public GenreRowAdapter(AppSettings2 remoteConfig, HomeViewModel2 prefsRepository) {
        super(remoteConfig, prefsRepository);
    }
}
