package com.elsator.ui.streaming;

import android.view.View;

import media.MediaTitle;

/** PlayClickListener (the channel's play button) under the name the live TV details observer uses. */
public final class StreamingSecondaryClickListener implements View.OnClickListener {
    public final PlayClickListener listener;

    public StreamingSecondaryClickListener(StreamingetailsActivity activity, MediaTitle movie) {
        this.listener = new PlayClickListener(activity, movie);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
