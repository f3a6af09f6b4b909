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

/**
 * Click handler whose behaviour is selected by {@code action}.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    /**
     * The runtime type of target must match action: 0 Dialog, 1 UserProfiles, 2 BrowserActivity, 3
     * the media3 dialog listener, any other value HomeFragment. A mismatch throws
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
                ((BrowserActivity) target).viewModel.urlText.g("");
                break;
            case 3:
                androidx.media3.ui.c_2.i_2 dialogListener = (androidx.media3.ui.c_2.i_2) target;
                androidx.media3.ui.c_2 playerView = dialogListener.this$0$;
                // 29: command that allows changing the track selection parameters
                if (playerView.B0 != null && playerView.B0.v(29)) {
                    // Reached only when B0 is non-null and accepts command 29. Otherwise the click
                    // does nothing and dialog C stays open.
                    i2.f0_2 parameters = dialogListener.this$0$.B0.z();
                    dialogListener.this$0$.B0.C(parameters.a().b(3).e().g().i().a());
                    dialogListener.this$0$.C.dismiss();
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                // A null token means nobody is logged in, so the login message replaces the
                // subscription wiring.
                if (homeFragment.sessionManager.getUser().getToken() == null) {
                    AppUtils.showMessage(homeFragment.m0(), homeFragment
                            .m0().getString(R.string.login_to_subscribe));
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
