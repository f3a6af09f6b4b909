/*
 * Click handler that slides Home's navigation drawer open from its start edge.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.ui.home.HomeFragment;

/**
 * The menu button of Home: opens the drawer.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public MenuActionListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // GravityCompat.START is the left edge in left-to-right layouts and the right edge in
        // right-to-left ones.
        fragment.binding.drawerLayout.openDrawer(GravityCompat.START);
    }
}
