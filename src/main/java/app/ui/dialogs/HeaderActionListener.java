package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.ui.home.HomeFragment;

/**
 * The account entry of the home drawer: closes the drawer and opens the profile editor.
 */
public final class HeaderActionListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HeaderActionListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.drawerLayout.closeDrawer(GravityCompat.START);
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), "com.elsator.ui.profile.EditProfileActivity"));
    }
}
