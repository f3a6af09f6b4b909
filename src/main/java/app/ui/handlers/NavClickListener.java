/*
 * Handles navigation clicks for three screens, chosen by kind: 0 swaps the password-reset screen
 * for login, 1 toggles the discover screen's suggestion panel, and any other value opens profile
 * editing from settings. The target must match the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.util2.ViewAnimations;

import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.settings.SettingsActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(android.view.View view) {
        final Integer flags = kind;
        switch (flags) {

            case 0: {
                final PasswordForget activity = ((PasswordForget) target);
                final int NO_FLAGS = ((PasswordForget.NO_FLAGS));
                                 // finish() drops the reset screen, so Back from login does not
                                 // return to it.
                                 Intent fgpass = new Intent(activity, LoginActivity.class);
                                 activity.startActivity(fgpass);
                                 activity.finish();
                break;
            }

            case 1: {
                final DiscoverFragment activity = ((DiscoverFragment) target);
                // The panel can only be toggled when the config flag equals 1. For any other value
                // it is forced hidden, so a tap never reveals it.
                if (activity.appSettings.loadConfig().getSuggestionsEnabled() == 1) {
                    // Only GONE counts as hidden; a VISIBLE or INVISIBLE panel takes the collapse
                    // path.
                    if (activity.binding.suggestionsView.getVisibility() == View.GONE) {
                        activity.showSuggestions();
                    } else {
                        ViewAnimations.collapseAndHide(activity.binding.suggestionsView);
                    }
                } else {
                    activity.binding.suggestionsView.setVisibility(View.GONE);
                }
                break;
            }

            default: {

                final SettingsActivity activity = ((SettingsActivity) target);

                final int NO_FLAGS = ((SettingsActivity.NO_FLAGS));
                
                                     // Unlike the login case, the settings screen stays on the
                                     // back stack, so Back returns to it.
                                     Intent editProfile = new Intent(activity, EditProfileActivity.class);
                                     activity.startActivity(editProfile);
                break;
            }
        }
    }

    public NavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
