package app.ui.settings;

import android.view.View;

import app.ui.handlers.ActionClickListener2;
import app.ui.home.HomeFragment;

/**
 * Home, the account title of the toolbar (shown when signed in): the first commit's Home handler of this kind
 * (ActionClickListener2 kind 5) opens the profile picker with the panel's profile selection on, else the profile editor.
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
        new ActionClickListener2(fragment, kind).onClick(view);
    }
}
