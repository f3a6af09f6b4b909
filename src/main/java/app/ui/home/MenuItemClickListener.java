package app.ui.home;

import android.view.View;

/**
 * Home, requestButton: kind 0 opens the latest added titles; any other kind (the drawer's profile image) opens the profile editor.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public MenuItemClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            HomeScreens.openLatest(fragment);
        } else {
            HomeScreens.openProfile(fragment);
        }
    }
}
