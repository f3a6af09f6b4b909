package app.ui.toolbar;

import app.ui.home.HomeFragment;
import app.ui.home.HomeScreens;

/**
 * Runs once the home toolbar is laid out (after the drawer toggle has set its icon): the
 * toolbar's navigation icon opens the drawer, since the fragment doesn't hand menu selections to
 * the toggle.
 */
public final class ToolbarPostRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public ToolbarPostRunnable(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.binding.getToolbar().toolbar.setNavigationOnClickListener(v -> HomeScreens.openDrawer(fragment));
    }
}
