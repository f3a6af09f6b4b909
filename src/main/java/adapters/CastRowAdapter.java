package adapters;

import app.util2.HomeViewModel2;
import settings.AppSettings2;

/**
 * One language row of the home screen (the language's name over a horizontal list): the titles in that
 * language, one poster each; a tap opens the title's details screen.
 * The rows share MovieSectionAdapter; the class tells the row kind apart in the observer's caches.
 */
public class CastRowAdapter extends MovieSectionAdapter {
    public CastRowAdapter(AppSettings2 remoteConfig, HomeViewModel2 prefsRepository) {
        super(remoteConfig, prefsRepository);
    }
}
