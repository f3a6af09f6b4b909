package app.ui.home;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

/**
 * An entry of the home drawer's menu: marks it and closes the drawer (the drawer's actions are
 * the header's buttons).
 */
public final class HomeDrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeDrawerItemListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        item.setChecked(true);
        fragment.binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
