package app.ui.home;

import android.view.View;

/**
 * Home, the drawer button of Home: kind 0 opens the drawer; any other kind opens the settings.
 */
public final class DrawerItemClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public DrawerItemClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            HomeScreens.openDrawer(fragment);
        } else {
            HomeScreens.openSettings(fragment);
        }
    }
}
