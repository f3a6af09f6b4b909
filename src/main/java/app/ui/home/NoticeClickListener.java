package app.ui.home;

import android.view.View;

/**
 * Home, kind 0 (the home notice) hides the notice; any other kind (the drawer's settings image) opens the settings.
 */
public final class NoticeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public NoticeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            HomeScreens.hideNotice(fragment);
        } else {
            HomeScreens.openSettings(fragment);
        }
    }
}
