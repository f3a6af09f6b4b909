package com.elsator.ui.player.activities;

/**
 * A request of the player's media row: the source it came from leads back to the loader, whose
 * controller's player shows the paged answer (DataObserver kind 2).
 */
public final class MediaListRequest {
    public final MediaListLoader.Source source;

    public MediaListRequest(MediaListLoader.Source source) {
        this.source = source;
    }
}
