package app.ui.handlers2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity;
import com.elsator.ui.users.UserProfiles;

import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.ui.home.SubscribeClickListener;

/**
 * Click handler whose behaviour is selected by {@code action}.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    /**
     * The runtime type of target must match action: 0 Dialog, 1 UserProfiles, 2 BrowserActivity, 3
     * a media3 PlayerControlView, any other value HomeFragment. A mismatch throws
     * ClassCastException on click.
     */
    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Dialog downloadDialog = (Dialog) target;
                downloadDialog.dismiss();
                break;
            case 1:
                UserProfiles userProfiles = (UserProfiles) target;
                // The new screen is started before finish(). finish() only schedules the teardown,
                // so the preference write after it still runs.
                userProfiles.startActivity(new Intent(userProfiles, BaseActivity.class));
                userProfiles.finish();
                userProfiles.prefsEditor.putBoolean("main_account", true).apply();
                break;
            case 2:
                ((BrowserActivity) target).viewModel.urlText.set("");
                break;
            case 3:
                androidx.media3.ui.PlayerControlView dialogListener = (androidx.media3.ui.PlayerControlView) target;
                androidx.media3.common.Player playerView = dialogListener.getPlayer();
                // 29: command that allows changing the track selection parameters
                if (playerView != null && playerView.isCommandAvailable(29)) {
                    // Reached only when the player is non-null and accepts command 29. Otherwise the click
                    // does nothing and the settings popup stays open.
                    androidx.media3.common.TrackSelectionParameters parameters = playerView.getTrackSelectionParameters();
                    playerView.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).setTrackTypeDisabled(3, true).build());
                    dialogListener.hide();
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                // A null token means nobody is logged in, so the login message replaces the
                // subscription wiring.
                if (homeFragment.sessionManager.getUser().getToken() == null) {
                    AppUtils.showMessage(homeFragment.requireActivity(), homeFragment
                            .requireActivity().getString(R.string.login_to_subscribe));
                } else {
                    // This click only installs the subscribe listener. Subscribing itself happens
                    // on a later tap of that button.
                    homeFragment.drawerHeaderBinding.subscribeButton.setOnClickListener(
                            new SubscribeClickListener(homeFragment, 3));
                }
                break;
        }
    }
}
