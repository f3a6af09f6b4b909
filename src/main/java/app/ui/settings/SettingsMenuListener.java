/*
 * A home-screen click listener that hands its fragment to HomeScreens.openRegister on every tap,
 * so the sign-up screen opens from the button it is attached to.
 */
package app.ui.settings;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Home, the register button of Home: opens the sign-up screen.
 */
public final class SettingsMenuListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsMenuListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeScreens.openRegister(fragment);
    }
}
