package app.ui.settings;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Home, the premium image of the drawer: the premium entry (login or account).
 */
public final class SettingsLinkListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsLinkListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeScreens.openPremium(fragment);
    }
}
