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

/**
 * Um listener reutilizável para ações de clique que utiliza um código de ação
 * para determinar qual operação executar no clique.
 */
public final class MultiActionClickListener implements View.OnClickListener {

	public final int action;
	public final Object target;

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
				loginInstance.viewModel.verifyCode(loginCode);
				// A new observer is added on every click, so repeated clicks pile up observers on
				// the same LiveData.
				loginInstance.viewModel.codeResult.observe(loginInstance, new ResultObserver(0, loginInstance, loginCode));
				break;
			case 1:
				MaterialDatePicker pickerInstance = (MaterialDatePicker) target;
				// Every registered positive-button listener runs before the picker is dismissed.
				Iterator<View.OnClickListener> it = pickerInstance.K0.iterator();
				while (it.hasNext()) {
					it.next().onClick(v);
				}
				pickerInstance.y0(false, false);
				break;
			case 2:
				EditProfileActivity profileInstance = (EditProfileActivity) target;
				EditText firstEditText = profileInstance.binding.firstNameInput.getEditText();
				Objects.requireNonNull(firstEditText);
				String newFirstName = firstEditText.getText().toString();

				EditText lastEditText = profileInstance.binding.lastNameInput.getEditText();
				Objects.requireNonNull(lastEditText);
				String newLastName = lastEditText.getText().toString();

				String newPassword = profileInstance.binding.passwordInput.getEditText().getText().toString();
				profileInstance.binding.firstNameInput.setError(null);
				profileInstance.binding.lastNameInput.setError(null);
				profileInstance.binding.passwordInput.setError(null);

				if (profileInstance.validation.validate()) {
					e6.m_2.a(profileInstance.binding.rootLayout, null);
					profileInstance.binding.formLayout.setVisibility(View.GONE);
					profileInstance.binding.loader.setVisibility(View.VISIBLE);

					// An empty password field means only the name is updated and no password is
					// sent.
					if (newPassword.isEmpty()) {
						LiveData profileResult = new MutableLiveData<>();
						profileInstance.viewModel.repository.api.updateProfile(newFirstName, newLastName)
								.I(new ProfileUpdateCallback(profileResult));
						profileResult.observe(profileInstance, new ProfileUpdateObserver(profileInstance));
					} else {
						// Non-empty password path: it is hashed on the device with a 16-byte
						// SecureRandom salt before being sent. The encoded password bytes are
						// wiped in the finally block even if hashing throws.
						d7.a_2.b_2 argon2type = d7.a_2.b_2.f;
						SecureRandom random = new SecureRandom();
						Objects.requireNonNull(argon2type);
						int memory = argon2type.d;
						d7.e_2 memory2 = new d7.e_2(memory);
						d7.a_2.a_3 hashLevel = new d7.a_2.a_3(argon2type, random, memory2);
						char[] password = newPassword.toCharArray();
						Charset charset = hashLevel.a;
						if (password != null) {
							byte[] saltBytes = null;
							byte[] hashBytes;
							try {
								byte[] passwordByteArray = c7.b_2.d(charset, password).a;
								saltBytes = passwordByteArray;
								Random rnd = hashLevel.c;
								byte[] saltBytes2 = new byte[16];
								rnd.nextBytes(saltBytes2);
								c7.b_2 salt = c7.b_2.G(saltBytes2);
								byte[] saltByteArray = salt.a;
								hashBytes = hashLevel.a(saltByteArray, saltBytes);
							} finally {
								// Apaga da memória os bytes da senha
								c7.b_2 invalidObjectsArray = saltBytes != null ? c7.b_2.G(saltBytes) : c7.b_2.e;
								invalidObjectsArray.B().I();
							}
							// The hash bytes are decoded with the same charset the hasher used for
							// the password.
							String hashBytesString = new String(hashBytes, charset);
							MutableLiveData passwordResult = new MutableLiveData<>();
							profileInstance.viewModel.repository.api.updateProfileWithPassword(newFirstName, newLastName, hashBytesString)
									.I(new PasswordUpdateCallback(passwordResult));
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
				com.chivorn.smartmaterialspinner.a_2 comp = (com.chivorn.smartmaterialspinner.a_2) target;
				comp.y0(false, false);
				break;
			default:
				HomeFragment homeInstance = (HomeFragment) target;
				AppUtils.startListActivity(homeInstance.m0(), "topteen",
						homeInstance.m0().getString(R.string.latest_movies_amp_series),
						homeInstance.settingsManager,
						homeInstance.authManager);
				break;
		}
	}
}
