/*
 * A home-screen click listener that hands its fragment to HomeScreens.openLogin on every tap, so
 * the login screen opens from the button it is attached to.
 */
package app.ui.settings;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Home, the login button of Home: opens the login screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeScreens.openLogin(fragment);
    }
}
