package app.ui.settings;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.home.HomeFragment;

/**
 * With the settings loaded, the drawer header shows the entries of the current sign-in state:
 * the login button when signed out, the account button when signed in.
 */
public final class HeaderSettingsObserver implements Observer<Object> {
    public final HomeFragment fragment;
    public final int kind;

    public HeaderSettingsObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object settings) {
        boolean signedIn = fragment.adManager.current().accessToken() != null;
        fragment.drawerHeaderBinding.getBtnLogin().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        fragment.drawerHeaderBinding.getAccountButton().setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }
}
