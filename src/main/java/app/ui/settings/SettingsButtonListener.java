package app.ui.settings;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Home, the account title of the toolbar (shown when signed in): opens the profile editor.
 */
public final class SettingsButtonListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsButtonListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeScreens.openProfile(fragment);
    }
}
