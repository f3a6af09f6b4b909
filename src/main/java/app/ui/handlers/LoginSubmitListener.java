/*
 * Action 0 submits the login form. It reads email and password, clears old errors, validates,
 * hides the keyboard and swaps the form for the loader. It then calls the remote login on the io
 * scheduler and hands the result to LoginTokenCallback on the main thread. Any other code opens
 * the "recommended" list from the home screen.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.home.HomeFragment;
import app.util2.AppUtils;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;

/**
 * Um listener reutilizável para ações de clique que utiliza um código de ação para determinar qual operação executar no clique.
 */
public final class LoginSubmitListener implements View.OnClickListener {

	public final int action;
	public final Object target;

	public LoginSubmitListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				LoginActivity activityInstance = (LoginActivity) target;
				// Both fields are read before errors are cleared, and the same strings are sent to
				// login if validation passes.
				String usernameText = activityInstance.binding.emailInput.getEditText().getText().toString();
				String passwordText = activityInstance.binding.passwordInput.getEditText().getText().toString();
				activityInstance.binding.emailInput.setError(null);
				activityInstance.binding.passwordInput.setError(null);
				activityInstance.validation.clear();

				// When validation fails, no request is made and the form stays visible.
				if (activityInstance.validation.validate()) {
					View view = activityInstance.getCurrentFocus();
					// With no focused view there is no window token, so the keyboard step is
					// skipped.
					if (view != null) {
						((InputMethodManager) activityInstance.getSystemService(Context.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
					}
					// The form is hidden and the loader shown before the request starts. Nothing
					// in this method puts them back; the outcome goes to LoginTokenCallback.
					activityInstance.binding.loginLayout.setVisibility(View.GONE);
					activityInstance.binding.loader.setVisibility(View.VISIBLE);
					activityInstance.repository.remoteRepository.login(usernameText, passwordText)
							.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
							.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(new LoginTokenCallback(activityInstance));
				}
				break;
			default:
				HomeFragment homeInstance = (HomeFragment) target;
				AppUtils.startListActivity(homeInstance.requireActivity(), "recommended",
						homeInstance.requireActivity().getString(R.string.recommended_for_you),
						homeInstance.settingsManager, homeInstance.authManager);
				break;
		}
	}
}
