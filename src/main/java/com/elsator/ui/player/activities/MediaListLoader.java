package com.elsator.ui.player.activities;

import app.playback.PlayerController;

/**
 * Loads a paged media list into the player screen's row; its controller holds the player whose
 * recycler view shows it (DataObserver kind 2).
 */
public final class MediaListLoader {
    public final PlayerController controller;

    public MediaListLoader(PlayerController controller) {
        this.controller = controller;
    }

    /** A source of this loader's requests; outer is the loader. */
    public final class Source {
        public final MediaListLoader outer = MediaListLoader.this;
    }
}
