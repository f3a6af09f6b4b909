/*
 * Serves three click actions from one listener, chosen by kind. Kind 0 validates the registration
 * form and submits it, kind 1 toggles the player dialog's expandable section, and any other kind
 * opens the system document picker for the file manager dialog. Each branch casts target to the
 * type its kind needs, so a mismatched pair fails with a ClassCastException on click.
 */
package app.ui.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.elsator.ui.register.RegisterActivity;

import java.util.Objects;

import dialogs.PlayerDialogHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import files.FileItem;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ViewClickListener implements View.OnClickListener {
	
	/**
	 * Picks the branch of onClick and thus the type that target must have.
	 */
	public final int kind;
	public final Object target;
	public ViewClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
		
	}

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				final RegisterActivity activity = (RegisterActivity) target;
				// requireNonNull throws a NullPointerException if a layout has no edit text
				// attached.
				String email = Objects.requireNonNull(activity.binding.usernameLayout.getEditText()).getText().toString();
				String password = Objects.requireNonNull(activity.binding.passwordLayout.getEditText()).getText().toString();
				String confirmPassword = Objects.requireNonNull(activity.binding.confirmLayout.getEditText()).getText().toString();
				// Errors left from an earlier attempt are cleared before validation runs.
				activity.binding.usernameLayout.setError(null);
				activity.binding.passwordLayout.setError(null);
				activity.binding.confirmLayout.setError(null);
				// If validation fails, nothing is sent. On success the form stays hidden behind
				// the progress bar until RegisterRequestCallback restores it on error or finishes
				// the activity on success.
				if (activity.validation.validate()) {
					activity.binding.formContainer.setVisibility(View.GONE);
					activity.binding.progressBar.setVisibility(View.VISIBLE);
					// The request runs on the IO scheduler, and the callback touches views, so
					// results are delivered on the main thread.
					// The binding's names are shifted: passwordLayout is til_name and confirmLayout is til_password.
					activity.dataSource.remoteRepository.register(password, email, confirmPassword).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new RegisterRequestCallback(activity));
				}
				
				break;
			}
			
			case 1:  {
				PlayerDialogHolder holder = (PlayerDialogHolder) target;
				// states 2 and 3 mean the layout is expanding or expanded
				if (holder.binding.expandableLayout.getState() == 2 || holder.binding.expandableLayout.getState() == 3) {
					holder.binding.expandableLayout.setExpanded(false);
				} else {
					holder.binding.expandableLayout.setExpanded(true);
				}
				// The header's flag is flipped on every click, separately from the layout state
				// read above.
				holder.binding.expansionHeader.setExpanded(!holder.binding.expansionHeader.expanded, true);
				return;
			}
			default: {
				FileManagerDialog dialog = (FileManagerDialog) target;
				Intent chooseFileIntent;
				int requestCode;
				FileItem selectedItem = dialog.viewModel.selectedItem;
				String mimeType = selectedItem.mimeType;
				// Mode picks the document action and request code: open uses 2, folder uses 3 and
				// create uses 1. Any other mode returns without launching anything.
				switch (selectedItem.mode) {
					case 0: // open a file
						chooseFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
						chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
						chooseFileIntent.setType(mimeType == null ? "*/*" : mimeType);
						requestCode = 2;
						break;
					case 1: // pick a folder
						chooseFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
						requestCode = 3;
						break;
					case 2: // create a file
						if (!dialog.canCreateDocument()) {
							return;
						}

						chooseFileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
						chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
						// Creation defaults to application/octet-stream and suggests the name
						// typed in the dialog as the new document's title.
						chooseFileIntent.setType(mimeType == null ? "application/octet-stream" : mimeType);
						chooseFileIntent.putExtra(Intent.EXTRA_TITLE, dialog.binding.fileNameInput.getText().toString());
						requestCode = 1;
						break;
					default:
						return;
				}
				// setFlags replaces any flags already on the intent with the read, write and
				// persistable URI grants.
				chooseFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
						| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

				try {
					dialog.startActivityForResult(chooseFileIntent, requestCode);
				} catch (final ActivityNotFoundException e) {
					// If no app can handle the intent, the ActivityNotFoundException is shown here
					// as a short snackbar instead.
					final Snackbar snackbar = Snackbar.make(dialog.binding.rootView, R.string.system_file_manager_not_found, Snackbar.LENGTH_SHORT);
					snackbar.show();
				
				}
				return;
			}
		}
	}
}
