/*
 * Handles four dialog-related clicks picked by the action code, casting target to the type that
 * code needs; a mismatch throws ClassCastException. Code 0 opens the password reset screen from
 * login with a fade. Code 1 builds and shows the about dialog on the settings screen. Code 2 hides
 * the player's subtitle selector, and any other code dismisses the add-download dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.downloads.AddDownloadDialog;
import app.links.UrlClickListener;
import app.ui.callbacks.DialogDismissListener;
import app.ui.handlers2.ClickDispatcher;
import app.util2.AppUtils;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;

/**
 * Um listener reutilizável para interações com diálogos que utiliza um código de ação para determinar qual operação executar no clique.
 */
public final class DialogClickListener implements View.OnClickListener {

	public final int action;
	/**
	 * Held as Object and cast per branch, so the caller must pair it with the matching action
	 * code.
	 */
	public final Object target;

	public DialogClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				LoginActivity forgotPasswordInstance = (LoginActivity) target;
				forgotPasswordInstance.startActivity(new Intent(forgotPasswordInstance, PasswordForget.class));
				forgotPasswordInstance.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
				break;
			case 1:
				SettingsActivity settingsInstance = (SettingsActivity) target;

				Dialog dialog = new Dialog(settingsInstance);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_about);
				dialog.setCancelable(true);
				Window window = dialog.getWindow();
				window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				ImageView addLink = (ImageView) dialog.findViewById(R.id.logo_aboutus);
				TextView version = (TextView) dialog.findViewById(R.id.app_version);
				// The label is the version string resource followed directly by the app version
				// from settings; no separator is added here.
				version.setText(settingsInstance.getString(R.string.version) + settingsInstance.appSettings.getSettings().getAppVersion());

				AppUtils.loadLogo(addLink, settingsInstance);
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				// Copies the dialog's current attributes so only width and height are overridden
				// below.
				windows.WindowUtils.copyAttributes(dialog, layoutParams);

				layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

				// Three listeners wire the dialog. The code button goes to ClickDispatcher with
				// code 1, the close button to DialogDismissListener with code 2, and the URL text
				// to UrlClickListener with code 0.
				dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickDispatcher(settingsInstance, 1));
				dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
				dialog.findViewById(R.id.app_url).setOnClickListener(new UrlClickListener(0, settingsInstance));

				dialog.show();
				// Width and height are applied only after show(), on the displayed window.
				dialog.getWindow().setAttributes(layoutParams);
				break;
			case 2:
				EasyPlexMainPlayer playerFragmentInstance = (EasyPlexMainPlayer) target;
				playerFragmentInstance.binding.subtitleSelector.setVisibility(View.GONE);
				break;
			default:
				// Every code other than 0, 1 and 2 ends here and expects an AddDownloadDialog.
				AddDownloadDialog fragmentInstance = (AddDownloadDialog) target;
				fragmentInstance.dismissDialog();
				break;
		}
	}
}
