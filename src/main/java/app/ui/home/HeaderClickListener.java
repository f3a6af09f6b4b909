package app.ui.home;

import android.view.View;

/**
 * Home, watchNow: kind 0 opens the trending list; any other kind (the drawer's register image) opens the sign-up screen.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HeaderClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            HomeScreens.openTrending(fragment);
        } else {
            HomeScreens.openRegister(fragment);
        }
    }
}
