package app.ui.actions;

import android.content.Intent;
import android.view.View;

import app.ui.home.HomeFragment;

/**
 * The account photo of the home header: opens the profile editor (EditProfileActivity).
 */
public final class CommonClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public CommonClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Named by class name, as AppUtils opens its screens: the profile screen is a Kotlin activity.
        Intent intent = new Intent().setClassName(fragment.requireContext(), "com.elsator.ui.profile.EditProfileActivity");
        fragment.startActivity(intent);
    }
}
