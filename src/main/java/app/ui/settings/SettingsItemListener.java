/*
 * A home-screen click listener that hands its fragment to HomeScreens.openSettings on every tap,
 * so the settings screen opens from the entry it is attached to.
 */
package app.ui.settings;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Home, the welcome entry of Home: opens the settings.
 */
public final class SettingsItemListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsItemListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeScreens.openSettings(fragment);
    }
}
