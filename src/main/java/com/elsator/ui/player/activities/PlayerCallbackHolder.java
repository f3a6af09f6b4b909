package com.elsator.ui.player.activities;

/**
 * Carries the player's similar-titles request (PlayerCallback) to the observer that shows its
 * answer (app.ui.listeners.DetailsObserver's default kind).
 */
public final class PlayerCallbackHolder {
    public final PlayerCallback callback;

    public PlayerCallbackHolder(PlayerCallback callback) {
        this.callback = callback;
    }
}
