package app.dralavan.listeners;

import android.os.Bundle;

import settings.AppSettings2;

/**
 * The request headers that the external-player launchers of the anime screen pass on: the header
 * named by key carries the backend's user agent.
 */
public final class PlayerHeaders {
    private PlayerHeaders() {
    }

    public static void put(AppSettings2 settings, Bundle headers, String key) {
        headers.putString(key, settings.getSettings().getUserAgent());
    }
}
