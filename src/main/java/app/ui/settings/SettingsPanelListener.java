package app.ui.settings;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Home, the go-premium entry of the drawer: the premium entry (login or account).
 */
public final class SettingsPanelListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsPanelListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeScreens.openPremium(fragment);
    }
}
