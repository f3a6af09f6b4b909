package app.ui.home;

import android.view.View;

/**
 * Home, kind 0 (the notice's button) hides the notice; any other kind (the drawer's logout image) signs out.
 */
public final class NoticeActionListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public NoticeActionListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            HomeScreens.hideNotice(fragment);
        } else {
            HomeScreens.logout(fragment);
        }
    }
}
