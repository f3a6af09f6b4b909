/*
 * Routes a click to one of four screen actions, chosen by the kind given at construction. Kind 0
 * leaves the password-reset screen for the login screen, and kind 1 repeats a tap on the discover
 * screen's submit button. Kind 2 opens a clear-cache dialog on the settings screen, and every
 * other value opens the add-user-agent dialog. The target must be of the type its kind expects, or
 * the cast in onClick throws ClassCastException.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.AlertDialogFragment;
import app.ui.handlers2.EpisodeClickListener;
import app.ui.UserAgentFragment;
import windows.WindowUtils;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.settings.SettingsActivity;

import settings.ui.DialogCloseClickListener;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        final Integer flags = kind;
        switch (flags) {

            case 0: {
                final PasswordForget activity = ((PasswordForget) target);
                final int NO_FLAGS = ((PasswordForget.NO_FLAGS));
                // Login is started and then finish() removes the reset screen, so Back from login
                // does not return to it.
                Intent fgpass = new Intent(activity, LoginActivity.class);
                activity.startActivity(fgpass);
                activity.finish();
                break;
            }

            case 1: {

                final DiscoverFragment activity = ((DiscoverFragment) target);

                // Runs the submit button's own click handling, so this view and the button go
                // through the same path.
                activity.binding.submitButton.performClick();

                break;
            }

            case 2: {

                final SettingsActivity activity = ((SettingsActivity) target);

                final int NO_FLAGS = ((SettingsActivity.NO_FLAGS));
                
                                     // A new Dialog is built on each click, without a title bar,
                                     // and setCancelable(true) lets Back dismiss it.
                                     Dialog clearCacheDialog = new Dialog(activity);
                                     clearCacheDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                     clearCacheDialog.setContentView(R.layout.clear_cache);
                                     clearCacheDialog.setCancelable(true);
                                     // A ColorDrawable with color 0 is fully transparent, so the
                                     // window's default background does not show behind the
                                     // layout.
                                     WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); clearCacheDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                                     WindowUtils.copyAttributes(clearCacheDialog, lp);
                                     // -2 is WRAP_CONTENT, so the dialog window sizes itself to
                                     // its content in both directions.
                                     lp.width = -2;
                                     lp.height = -2;
                                     // Both buttons are handed this dialog instance, so their
                                     // listeners act on this dialog rather than on a new one.
                                     clearCacheDialog.findViewById(R.id.bt_getcode).setOnClickListener(new EpisodeClickListener(1, activity, clearCacheDialog));
                                     clearCacheDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(clearCacheDialog, 0));
                                     clearCacheDialog.show();
                                     // The parameters are applied after show(), on the window that
                                     // is now displayed.
                                     clearCacheDialog.getWindow().setAttributes(lp);
                break;
            }

            default: {

                final UserAgentFragment userAgentFragment = ((UserAgentFragment) target);

                // getChildFragmentManager throws IllegalStateException when the fragment is not
                // attached, so clicks on a detached fragment do nothing.
                if (userAgentFragment.isAdded()) {
                                         FragmentManager _fragmentManager = userAgentFragment.getChildFragmentManager();
                                         // The tag lookup keeps repeated taps from stacking a
                                         // second copy of the dialog while one is present.
                                         Fragment prev = _fragmentManager.findFragmentByTag("add_user_agent_dialog");
                                         if (prev == null) {
                                             // The new dialog is kept in userAgentDialog and shown
                                             // under the same tag that the lookup above checks.
                                             userAgentFragment.userAgentDialog = AlertDialogFragment.newInstance(userAgentFragment.getString(R.string.dialog_add_user_agent_title), null, false, userAgentFragment.getString(R.string.ok), R.layout.dialog_text_input, userAgentFragment.getString(R.string.cancel));
                                             userAgentFragment.userAgentDialog.show(_fragmentManager, "add_user_agent_dialog");
                                         }
                                     }
                break;
            }
        }
    }
}
