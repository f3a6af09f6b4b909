package app.ui.header;

import android.content.Intent;
import android.view.View;

import app.ui.home.HomeFragment;

/**
 * The go-premium entry of the home drawer: a signed-out user is sent to the login screen, a
 * signed-in one to the account screen, where the subscription is managed.
 */
public final class HeaderLinkListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HeaderLinkListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String screen = fragment.adManager.current().accessToken() == null
                ? "com.elsator.ui.login.LoginActivity" : "com.elsator.ui.profile.EditProfileActivity";
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), screen));
    }
}
