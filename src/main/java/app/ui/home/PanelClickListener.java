package app.ui.home;

import android.view.View;

/**
 * Home, kind 0 (the drawer's account button) opens the profile editor; any other kind (the login link) opens the login screen.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public PanelClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            HomeScreens.openProfile(fragment);
        } else {
            HomeScreens.openLogin(fragment);
        }
    }
}
