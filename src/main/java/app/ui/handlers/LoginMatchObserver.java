/*
 * Reacts to the access-code check on the login screen, where status 1 counts as a match. With a
 * signed-in user, the code panel hides and checkLoginStatus continues. With no user, the code is
 * saved under ACCESS_CODE and the login form appears. A null result or any other status hides the
 * loader and shows the code panel again.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import api.model.FavoriteState;
import app.util2.AppConstants;

import com.elsator.ui.login.LoginActivity;

/**
 * Observa o resultado da verificação do código de acesso.
 */
public final class LoginMatchObserver implements Observer<FavoriteState> {
	
	public final LoginActivity activity;
	public final String accessCode;
	
	public LoginMatchObserver(LoginActivity activity, String accessCode) {
		this.activity = activity;
		this.accessCode = accessCode;
	}
	
	@Override
	public final void onChanged(FavoriteState favoriteState) {
		if (favoriteState != null && favoriteState.getStatus() == 1) {
			if (activity.sessionManager.getUser() != null) {
				activity.binding.codeLayout.setVisibility(View.GONE);
				activity.checkLoginStatus();
			} else {
				// A fresh editor is stored on the activity, and apply() writes in the background
				// without blocking the main thread.
				activity.preferencesEditor = activity.preferences.edit();
				activity.preferencesEditor.putString(AppConstants.ACCESS_CODE, accessCode);
				activity.preferencesEditor.apply();
				activity.binding.codeLayout.setVisibility(View.GONE);
				activity.binding.loginLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.binding.loader.setVisibility(View.GONE);
			activity.binding.codeLayout.setVisibility(View.VISIBLE);
			activity.binding.loginLayout.setVisibility(View.GONE);
		}
	}
	
}
