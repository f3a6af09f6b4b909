/*
 * Maps action codes to navigation. Code 0 opens registration from login with a fade, 1 clicks the
 * details screen's play button, 2 runs the player's back handling, and any other code clicks the
 * genres screen's details button. Codes 1 and the default reuse those buttons' own listeners
 * through performClick.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.browse.GenresAnimatedFragment;
import app.playback.PlayerFragment;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.register.RegisterActivity;

/**
 * Um listener reutilizável para ações de clique na navegação que utiliza um código de ação para determinar qual operação executar no clique.
 */
public final class NavigationClickListener implements View.OnClickListener {

	public final int action;
	/**
	 * Cast per branch to LoginActivity, MovieDetailsActivity, PlayerFragment or
	 * GenresAnimatedFragment, so it must match the action code.
	 */
	public final Object target;

	public NavigationClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				LoginActivity activityOpenSignupInstance = (LoginActivity) target;
				activityOpenSignupInstance.startActivity(new Intent(activityOpenSignupInstance, RegisterActivity.class));
				// Called right after startActivity so the change of screen uses the fade
				// animations.
				activityOpenSignupInstance.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
				break;
			case 1:
				MovieDetailsActivity detailsActivityInstance = (MovieDetailsActivity) target;
				detailsActivityInstance.binding.playButtonIcon.performClick();
				break;
			case 2:
				PlayerFragment activityBackInstance = (PlayerFragment) target;
				activityBackInstance.onBackPressed();
				break;
			default:
				GenresAnimatedFragment genreDetailsInstance = (GenresAnimatedFragment) target;
				genreDetailsInstance.binding.detailsButton.performClick();
				break;
		}
	}
}
