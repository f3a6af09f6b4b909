/*
 * Routes a view click to one of three actions chosen by the constructor's action code. Code 0
 * forwards the click to the player's seasons spinner and code 1 to its options view. Any other
 * code applies settings from a SettingsActivity. The activity must be of the class its code
 * expects, or the cast throws.
 */
package app.playback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;
import app.util2.AppUtils;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity activity;

    public MenuClickListener(int i, FragmentActivity fragmentActivity) {
        this.action = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FragmentActivity fragmentActivity = this.activity;
        switch (i) {
            case 0:
                ((EasyPlexMainPlayer) fragmentActivity).binding.seasonsSpinner.performClick();
                return;
            case 1:
                ((EasyPlexMainPlayer) fragmentActivity).binding.optionsView.performClick();
                return;
            default:
                // The settings are applied with the application context and the activity's
                // savedTitle and appSettings fields, with the flag false.
                AppUtils.applySettings(((SettingsActivity) fragmentActivity).getApplicationContext(), ((SettingsActivity) fragmentActivity).savedTitle, ((SettingsActivity) fragmentActivity).appSettings, false);
                return;
        }
    }
}
