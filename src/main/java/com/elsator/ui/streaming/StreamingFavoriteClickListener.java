/*
 * Forwards each tap to a FavoriteToggleClickListener built from the given activity and title.
 */
package com.elsator.ui.streaming;

import android.view.View;

import media.MediaTitle;

/** FavoriteToggleClickListener under the name the live TV details observer uses. */
public final class StreamingFavoriteClickListener implements View.OnClickListener {
    public final FavoriteToggleClickListener listener;

    public StreamingFavoriteClickListener(StreamingetailsActivity activity, MediaTitle movie) {
        // The delegate is built once, so repeated taps reuse the same listener.
        this.listener = new FavoriteToggleClickListener(activity, movie);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
