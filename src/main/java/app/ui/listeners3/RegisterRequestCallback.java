package app.ui.listeners3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.elsator.ui.register.RegisterActivity;
import com.elsator.ui.register.RegistrationSucess;

import app.util2.DialogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import account.AuthResponse;
import responses.ErrorResponse;

import retrofit2.HttpException;

/**
 * Receives the registration result on the main thread. onNext expects an AuthResponse and onError
 * any Throwable (an HttpException's error body is read); onNext fails the cast on any other type.
 */
public final class RegisterRequestCallback implements Observer {
	public final RegisterActivity activity;
	
	public RegisterRequestCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
	}

	@Override
	public final void onNext(final Object next) {
		final AuthResponse response = (AuthResponse) next;
		// The sign-up may follow another account's session the backend had ended (the login form shows again once a
		// kept session is refused): the profile picked and the account stored for the one before are forgotten first,
		// as a sign-in (LoginTokenCallback) and signing out forget them.
		new app.prefs.AppSettings(activity.viewModel.preferences).clear();
		{
			// Each token is committed synchronously under its own key before the success screen
			// starts.
			SharedPreferences.Editor editor = activity.viewModel.editor;
			editor.putString("ACCESS_TOKEN", response.accessToken()).commit();
			String refreshTokenKey = "REFRESH_TOKEN";
			editor.putString(refreshTokenKey, response.refreshToken()).commit();
			editor.apply();
		}
		{
			
			Intent intent = new Intent(activity, RegistrationSucess.class);
			activity.startActivity(intent);
		}
		// The register screen finishes so the back button does not return to the form.
		activity.finish();
	}

	@Override
	@SuppressLint(value = {"ClickableViewAccessibility"})
	public final void onError(final Throwable e) {
		// The form is shown again before the error body is read.
		activity.binding.formContainer.setVisibility(View.VISIBLE);
		activity.binding.progressBar.setVisibility(View.GONE);
		if (!(e instanceof HttpException)) {
			DialogUtils.showLoginErrorDialog(activity);
			return;
		}
		HttpException exception = (HttpException) e;
		ResponseBody errorBody = exception.response().errorBody();
		
		try {
			Gson gson = new Gson();
			String body = errorBody.string();
			TypeToken<ErrorResponse> typeToken = TypeToken.get(ErrorResponse.class);
			gson.fromJson(body, typeToken);
		} catch (JsonParseException parseException) {
			// An error body that is not JSON (a gateway error page) shows the same dialog.
			DialogUtils.showLoginErrorDialog(activity);
			return;
		} catch (IOException ioException) {
			// If the error body cannot be read, the generic login error dialog is shown.
			DialogUtils.showLoginErrorDialog(activity);
			return;
		}
		// A refused registration (its error answer read) shows the same error dialog.
		DialogUtils.showLoginErrorDialog(activity);
	}
}
