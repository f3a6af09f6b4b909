/*
 * Dispatches a click by action code. Code 0 checks a login access code, 1 runs a date picker's
 * negative-button listeners and dismisses it, 2 saves profile edits, 3 finishes a bookmark screen
 * with a cancel result, 4 dismisses a dialog fragment, and any other code opens the "topteen"
 * list. In the profile branch, an empty password field sends only the names. Otherwise the
 * password is bcrypt-hashed on the device and the hash is sent with the names. codeObserver is the
 * only state kept between clicks.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bookmark.BookmarkViewModel;
import app.callback.PasswordUpdateCallback;
import app.dialog.ResultDialog;
import app.observer.ActionObserver;
import app.observer.ProfileUpdateObserver;
import app.ui.handlers2.ProfileUpdateCallback;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.profile.EditProfileActivity;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import at.favre.lib.bytes.Bytes;
import at.favre.lib.crypto.bcrypt.BCrypt;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategy;
import java.nio.charset.StandardCharsets;

/**
 * Um listener reutilizável para ações de clique que utiliza um código de ação
 * para determinar qual operação executar no clique.
 */
public final class MultiActionClickListener implements View.OnClickListener {

	public final int action;
	public final Object target;
	/** The code-check observer the last click added (action 0); the next click replaces it. */
	public ResultObserver codeObserver;

	public MultiActionClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				LoginActivity loginInstance = (LoginActivity) target;
				String loginCode = loginInstance.binding.codeInput.getEditText().getText().toString();
				// LiveData hands its latest value to an observer attached later, so the result is
				// delivered even if it is set before observe() below.
				loginInstance.viewModel.verifyCode(loginCode);
				// The observer of an earlier click is removed before the new one is added, so only
				// one of them stays on the LiveData (the screen's own LoginMatchObserver is kept).
				if (codeObserver != null) {
					loginInstance.viewModel.codeResult.removeObserver(codeObserver);
				}
				codeObserver = new ResultObserver(0, loginInstance, loginCode);
				// The activity is the lifecycle owner, so the observer runs only while the screen
				// is at least started.
				loginInstance.viewModel.codeResult.observe(loginInstance, codeObserver);
				break;
			case 1:
				MaterialDatePicker pickerInstance = (MaterialDatePicker) target;
				// Each negative-button listener of the picker receives the same clicked view, and
				// only then is the picker dismissed.
				Iterator<View.OnClickListener> it = PickerListeners.negative(pickerInstance).iterator();
				while (it.hasNext()) {
					it.next().onClick(v);
				}
				pickerInstance.dismiss();
				break;
			case 2:
				EditProfileActivity profileInstance = (EditProfileActivity) target;
				EditText firstEditText = profileInstance.binding.firstNameInput.getEditText();
				// A layout without an EditText fails here with NullPointerException instead of
				// later.
				Objects.requireNonNull(firstEditText);
				String newFirstName = firstEditText.getText().toString();

				EditText lastEditText = profileInstance.binding.lastNameInput.getEditText();
				Objects.requireNonNull(lastEditText);
				String newLastName = lastEditText.getText().toString();

				// An empty password field picks the names-only update below.
				String newPassword = profileInstance.binding.passwordInput.getEditText().getText().toString();
				profileInstance.binding.firstNameInput.setError(null);
				profileInstance.binding.lastNameInput.setError(null);
				profileInstance.binding.passwordInput.setError(null);

				if (profileInstance.validation.validate()) {
					// Animates the swap from form to loader inside the root layout. Passing null
					// uses the default transition.
					androidx.transition.TransitionManager.beginDelayedTransition(profileInstance.binding.rootLayout, null);
					profileInstance.binding.formLayout.setVisibility(View.GONE);
					profileInstance.binding.loader.setVisibility(View.VISIBLE);

					if (newPassword.isEmpty()) {
						// A new LiveData is made on each click. ProfileUpdateCallback receives it,
						// and ProfileUpdateObserver watches it on the profile screen.
						LiveData profileResult = new MutableLiveData<>();
						profileInstance.viewModel.repository.api.updateProfile(newFirstName, newLastName)
								.subscribe(new ProfileUpdateCallback(profileResult));
						profileResult.observe(profileInstance, new ProfileUpdateObserver(profileInstance));
					} else {
						// Uses bcrypt version 2a with the strict long-password strategy, so input
						// over the version's length limit throws IllegalArgumentException instead
						// of being shortened.
						BCrypt.Version argon2type = BCrypt.Version.VERSION_2A;
						SecureRandom random = new SecureRandom();
						Objects.requireNonNull(argon2type);
						int memory = argon2type.allowedMaxPwLength;
						LongPasswordStrategy memory2 = LongPasswordStrategies.strict(argon2type);
						BCrypt.Hasher hashLevel = BCrypt.with(argon2type, random, memory2);
						// The characters are encoded as UTF-8 before hashing, so the limit counts
						// bytes. For example, 40 two-byte characters make 80 bytes.
						char[] password = newPassword.toCharArray();
						Charset charset = StandardCharsets.UTF_8;
						if (password != null) {
							byte[] saltBytes = null;
							byte[] hashBytes;
							try {
								byte[] passwordByteArray = Bytes.from(password, charset).array();
								// Despite its name, saltBytes holds the encoded password bytes;
								// the finally block wipes whatever it refers to.
								saltBytes = passwordByteArray;
								Random rnd = random;
								// A new 16-byte salt is drawn from the SecureRandom on every save,
								// matching the 16 bytes bcrypt takes.
								byte[] saltBytes2 = new byte[16];
								rnd.nextBytes(saltBytes2);
								Bytes salt = Bytes.wrap(saltBytes2);
								byte[] saltByteArray = salt.array();
								// Cost 10 means 2^10 = 1024 key-expansion rounds. The result is
								// the encoded bcrypt string as bytes, with version, cost and salt
								// included.
								hashBytes = hashLevel.hash(10, saltByteArray, saltBytes);
							} catch (IllegalArgumentException tooLong) {
								// Longer than the strict strategy lets the hash take (72 bytes): refused in the field, the form shown again.
								profileInstance.binding.passwordInput.setError(profileInstance.getString(R.string.err_password));
								profileInstance.binding.loader.setVisibility(View.GONE);
								profileInstance.binding.formLayout.setVisibility(View.VISIBLE);
								return;
							} finally {
								// Apaga da memória os bytes da senha
								Bytes invalidObjectsArray = saltBytes != null ? Bytes.wrap(saltBytes) : Bytes.empty();
								// If encoding the password threw, saltBytes is still null and an
								// empty Bytes is wiped, so the finally block does not fail on
								// null.
								invalidObjectsArray.mutable().secureWipe();
							}
							// Bcrypt output is ASCII, so decoding it as UTF-8 gives the same
							// string.
							String hashBytesString = new String(hashBytes, charset);
							MutableLiveData passwordResult = new MutableLiveData<>();
							profileInstance.viewModel.repository.api.updateProfileWithPassword(newFirstName, newLastName, hashBytesString)
									.subscribe(new PasswordUpdateCallback(passwordResult));
							// The result reaches the profile screen through ActionObserver with
							// code 0.
							passwordResult.observe(profileInstance, new ActionObserver(profileInstance, 0));
						} else {
							throw new IllegalArgumentException("provided password must not be null");
						}
					}
				}
				break;
			case 3:
				BookmarkViewModel fileViewModelInstance = (BookmarkViewModel) target;
				fileViewModelInstance.finishWithResult(new Intent(), ResultDialog.ResultCode.CANCEL);
				break;
			case 4:
				// Typed as a plain DialogFragment, so this one code works for any dialog fragment.
				androidx.fragment.app.DialogFragment comp = (androidx.fragment.app.DialogFragment) target;
				comp.dismiss();
				break;
			default:
				HomeFragment homeInstance = (HomeFragment) target;
				AppUtils.startListActivity(homeInstance.requireActivity(), "topteen",
						homeInstance.requireActivity().getString(R.string.latest_movies_amp_series),
						homeInstance.settingsManager,
						homeInstance.authManager);
				break;
		}
	}
}
