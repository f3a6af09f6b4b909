package app.ui.browse;

import android.view.View;

import app.ui.home.HomeFragment;

/**
 * The exit entry of the home drawer: closes the main screen.
 */
public final class BrowseItemListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public BrowseItemListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().finish();
    }
}
