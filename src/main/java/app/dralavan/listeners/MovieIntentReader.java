/*
 * Reads the MediaTitle stored under the "movie" extra, the key ActionClickListener writes; returns
 * null when it is absent.
 */
package app.dralavan.listeners;

import android.content.Intent;

import media.MediaTitle;

public final class MovieIntentReader {

    public static MediaTitle getMovieExtra(Intent intent) {
        return intent.getParcelableExtra("movie", MediaTitle.class);
    }

}
