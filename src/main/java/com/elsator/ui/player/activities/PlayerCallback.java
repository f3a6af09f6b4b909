package com.elsator.ui.player.activities;

import app.playback.PlayerHolder;

/**
 * The player screen's request for its similar titles: the screen it fills (player.player), reached
 * by its observers as callback.owner (app.ui.listeners.DetailsObserver's default kind shows the
 * paged answer in the screen's recyclerView through similarAdapter).
 */
public final class PlayerCallback {
    /** The request itself, under the name the observers reach it by. */
    public final PlayerCallback owner;
    /** The player screen the answer is shown on. */
    public final PlayerHolder player;

    public PlayerCallback(EasyPlexMainPlayer player) {
        this.owner = this;
        this.player = new PlayerHolder(player);
    }
}
