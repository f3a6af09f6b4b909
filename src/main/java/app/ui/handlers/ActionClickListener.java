/*
 * Runs one of several screen actions on a click, chosen by the action code fixed at construction,
 * and casts the listener field to the type that code expects. A code paired with the wrong object
 * type throws ClassCastException on click. Code 0 opens the help URL from settings, 1 goes back
 * from movie details with split animations, 3 dismisses a Dialog, 2 builds and shows the
 * clear-list dialog, and 4 validates the add-download form and adds the download. Any other code
 * opens the file manager's new-folder dialog. No state is kept between clicks.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.ui.AlertDialogFragment;
import app.downloads.AddDownloadDialog;
import app.settings.ClearListClickListener;
import app.storage.FileNameNormalizer;
import app.ui.callbacks.DialogActionListener;

import com.elsator.R;
import com.elsator.ui.downloadmanager.core.exception.FreeSpaceException;
import com.elsator.ui.downloadmanager.core.exception.NormalizeUrlException;
import com.elsator.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import java.io.IOException;
import java.util.Objects;

/**
 * Um listener reutilizável para ações de clique nas principais interações do usuário que utiliza um código de ação para determinar qual operação executar no clique.
 */
public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Picks the switch branch and never changes after construction.
	 */
	public final int action;
	/**
	 * Its declared type only serves as a holder. Each branch casts it to the type that branch
	 * needs: LoginActivity, MovieDetailsActivity, Dialog, SettingsActivity, AddDownloadDialog or
	 * FileManagerDialog.
	 */
	public final View.OnCreateContextMenuListener listener;

	public ActionClickListener(View.OnCreateContextMenuListener listener, int action) {
		this.action = action;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				LoginActivity loginInstance = (LoginActivity) listener;
				String url = loginInstance.appSettings.getSettings().getHelpUrl();
				// ACTION_VIEW lets the system choose the app for the URL. If no app can open it,
				// startActivity throws ActivityNotFoundException, which is not caught here.
				loginInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				break;
			case 1:
				MovieDetailsActivity movieDetailsInstance = (MovieDetailsActivity) listener;
				movieDetailsInstance.onBackPressed();
				// Called right after onBackPressed so the closing transition uses the split
				// animations rather than the default ones.
				movieDetailsInstance.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
				break;
			case 3:
				Dialog dialog = (Dialog) listener;
				dialog.dismiss();
				break;
			case 2:
				SettingsActivity settingsInstance = (SettingsActivity) listener;

				Dialog dialogClear = new Dialog(settingsInstance);
				dialogClear.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogClear.setContentView(R.layout.clear_mylist);
				dialogClear.setCancelable(true);
				Window window = dialogClear.getWindow();
				// A dialog can lack a window, so this fails fast with NullPointerException before
				// the background is set.
				Objects.requireNonNull(window);
				window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

				WindowManager.LayoutParams layoutParamsClear = new WindowManager.LayoutParams();
				// The dialog's current window attributes are copied into a fresh LayoutParams, so
				// only width and height differ when it is applied after show().
				windows.WindowUtils.copyAttributes(dialogClear, layoutParamsClear);

				layoutParamsClear.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				layoutParamsClear.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				// The confirm button passes the settings screen and this dialog to
				// ClearListClickListener with code 1. The close button goes to
				// DialogActionListener with code 2.
				dialogClear.findViewById(R.id.bt_getcode).setOnClickListener(new ClearListClickListener(1, settingsInstance, dialogClear));
				dialogClear.findViewById(R.id.bt_close).setOnClickListener(new DialogActionListener(dialogClear, 2));
				dialogClear.show();
				// The wrap-content size is applied once the dialog is shown, on its displayed
				// window.
				dialogClear.getWindow().setAttributes(layoutParamsClear);
				break;
			case 4:
				AddDownloadDialog fragmentInstance = (AddDownloadDialog) listener;
				// When checkInput returns false, this click does nothing more.
				if (fragmentInstance.checkInput()) {
					String fileName = fragmentInstance.viewModel.params.fileName;
					// A null or empty name shows the empty-name error, focuses the field and
					// stops, so no download is added.
					if (TextUtils.isEmpty(fileName)) {
						fragmentInstance.binding.nameLayout.setErrorEnabled(true);
						fragmentInstance.binding.nameLayout.setError(fragmentInstance.getString(R.string.download_error_empty_name));
						fragmentInstance.binding.nameLayout.requestFocus();
					} else {
						FileNameNormalizer normalizer = fragmentInstance.viewModel.normalizer;
						// The name is accepted only if normalizing it changes nothing. Otherwise
						// the else branch rejects it and shows the normalized form in the error.
						if (fileName.equals(normalizer.normalize(fileName))) {
							// Clears an error left by an earlier rejected attempt before the
							// download is added.
							fragmentInstance.binding.nameLayout.setErrorEnabled(false);
							fragmentInstance.binding.nameLayout.setError(null);
							try {
								// Each of the three catches below returns. The toast, task cancel
								// and dialog dismissal therefore run only when addDownload
								// succeeds.
								fragmentInstance.viewModel.addDownload();
							} catch (IOException e) {
								// Once the fragment is detached, its child fragment manager cannot
								// be used, so the error is dropped.
								if (!fragmentInstance.isAdded()) {
									return;
								}
								FragmentManager fm = fragmentInstance.getChildFragmentManager();
								// The tag check stops a repeated click from stacking error
								// dialogs. The invalid-URL error uses the same tag, so only one of
								// the two can show at a time.
								if (fm.findFragmentByTag("create_file_error_dialog") == null) {
									AlertDialogFragment.newInstance(fragmentInstance.getString(R.string.error), fragmentInstance.getString(R.string.unable_to_create_file), true,
											fragmentInstance.getString(R.string.ok), 0, null).show(fm, "create_file_error_dialog");
								}
								return;
							} catch (FreeSpaceException e) {
								// Both values are byte counts from the view model params, turned
								// into readable sizes. Free space is the first format argument and
								// download size the second.
								String downloadSize = Formatter.formatFileSize(fragmentInstance.activity, fragmentInstance.viewModel.params.size);
								String freeSpace = Formatter.formatFileSize(fragmentInstance.activity, fragmentInstance.viewModel.params.freeSpace);
								Toast.makeText(fragmentInstance.activity.getApplicationContext(), fragmentInstance.activity.getString(R.string.download_error_no_enough_free_space, freeSpace, downloadSize), Toast.LENGTH_LONG).show();
								return;
							} catch (NormalizeUrlException e) {
								if (!fragmentInstance.isAdded()) {
									return;
								}
								FragmentManager fm = fragmentInstance.getChildFragmentManager();
								if (fm.findFragmentByTag("create_file_error_dialog") == null) {
									AlertDialogFragment.newInstance(fragmentInstance.getString(R.string.error), fragmentInstance.getString(R.string.add_download_error_invalid_url), true,
											fragmentInstance.getString(R.string.ok), 0, null).show(fm, "create_file_error_dialog");
								}
								return;
							}
							Toast.makeText(fragmentInstance.activity.getApplicationContext(), fragmentInstance.getString(R.string.download_ticker_notify, fragmentInstance.viewModel.params.url), Toast.LENGTH_SHORT)
									.show();
							new Intent();
							// cancel(true) allows a fetch that is still running to be interrupted
							// before the dialog closes.
							if (fragmentInstance.viewModel.fetchTask != null) {
								fragmentInstance.viewModel.fetchTask.cancel(true);
							}
							fragmentInstance.alertDialog.dismiss();
						} else {
							fragmentInstance.binding.nameLayout.setErrorEnabled(true);
							// The message carries the normalized name, so the user sees the form
							// that would be accepted.
							fragmentInstance.binding.nameLayout.setError(fragmentInstance.getString(R.string.download_error_name_is_not_correct, fragmentInstance.viewModel.normalizer.normalize(fileName)));
							fragmentInstance.binding.nameLayout.requestFocus();
						}
					}
				}
				break;
			default:
				// Every code other than 0 to 4 lands here, so such codes need a FileManagerDialog.
				FileManagerDialog fmInstance = (FileManagerDialog) listener;
				// While the tagged dialog exists, a further click adds no second copy.
				if (fmInstance.getSupportFragmentManager().findFragmentByTag("input_name_dialog") == null) {
					// The new dialog is stored on the file manager in inputNameDialog before it is
					// shown. It uses the dialog_text_input layout with OK and Cancel and has no
					// message.
					fmInstance.inputNameDialog = AlertDialogFragment.newInstance(
							fmInstance.getString(R.string.dialog_new_folder_title),
							null,
							false,
							fmInstance.getString(R.string.ok),
							R.layout.dialog_text_input,
							fmInstance.getString(R.string.cancel));
					fmInstance.inputNameDialog.show(fmInstance.getSupportFragmentManager(), "input_name_dialog");
				}
				break;
		}
	}
}
