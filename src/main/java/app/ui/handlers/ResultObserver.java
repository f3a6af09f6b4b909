/*
 * Handles LiveData results for three screens, picked by the action code, with payload carrying the
 * extra value each one needs. Code 0 stores a matched access code and shows the login form, or
 * shows a toast. Code 1 fills a series adapter from a server response and toggles the empty view.
 * Any other code shows an episode's resume progress. The target, the payload and the emitted value
 * are all cast per branch, so all three must fit the code.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.databinding.EpisodeItemBinding;
import app.media.Media;
import api.model.FavoriteState;
import api.model.ProgressInfo;
import app.player.ServerPickerPresenter;
import responses.SerieResponse;
import app.series.PlayerFragment;
import app.series.SerieAdapter;
import app.util2.AppConstants;
import settings.AppSettings2;
import app.util2.AppUtils;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;

import java.util.List;

import model2.Episode;

/**
 * Um observador reutilizável para tratar diferentes tipos de respostas de resultado utilizando
 * um código de ação para determinar qual operação executar.
 */
public final class ResultObserver implements Observer<Object> {

	public final int action;
	public final Object target;
	/**
	 * Holds the access code string for code 0, the SerieAdapter for code 1, or the Episode for any
	 * other code.
	 */
	public final Object payload;

	public ResultObserver(int action, Object target, Object payload) {
		this.action = action;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onChanged(Object resultObject) {
		switch (action) {
			case 0:
				LoginActivity activity = (LoginActivity) target;
				String accessCode = (String) payload;
				FavoriteState favoriteState = (FavoriteState) resultObject;

				// Only status 1 counts as a match. A null result or any other status shows the
				// access_code toast and leaves both layouts as they are.
				if (favoriteState != null && favoriteState.getStatus() == 1) {
					activity.preferencesEditor = activity.preferences.edit();
					activity.preferencesEditor.putString(AppConstants.ACCESS_CODE, accessCode);
					activity.preferencesEditor.apply();
					activity.binding.codeLayout.setVisibility(View.GONE);
					activity.binding.loginLayout.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(activity, R.string.access_code, Toast.LENGTH_SHORT).show();
				}

				break;
			case 1:
				PlayerFragment fragment = (PlayerFragment) target;
				SerieAdapter playlist = (SerieAdapter) payload;
				SerieResponse serieResponse = (SerieResponse) resultObject;
				List<Media> servers = serieResponse.getData();

				AppSettings2 appSettingsInstance = fragment.appSettings;
				// The response list replaces the adapter items with the current settings, and
				// notifyDataSetChanged redraws the whole list.
				playlist.items = servers;
				playlist.settings = appSettingsInstance;
				playlist.notifyDataSetChanged();

				// The adapter is counted after the update. Zero items shows the empty view, and
				// the loader is hidden in either case.
				if (playlist.getItemCount() == 0) {
					fragment.binding.emptyView.setVisibility(View.VISIBLE);
				} else {
					fragment.binding.emptyView.setVisibility(View.GONE);
				}
				fragment.binding.loader.setVisibility(View.GONE);
				break;
			default:
				ServerPickerPresenter.ServerPickerHolder presenterholder = (ServerPickerPresenter.ServerPickerHolder) target;
				Episode episode = (Episode) payload;
				ProgressInfo progressInfo = (ProgressInfo) resultObject;

				EpisodeItemBinding u = presenterholder.binding;
				// Progress shows only when the value, its episode id and its position are all
				// present, and both the episode id and the device id match. Every other case
				// resets the bar to 0 and hides both the bar and the time.
				if (progressInfo != null) {
					if (progressInfo.getEpisodeId() != null) {
						if (progressInfo.getPosition() != null) {
							// The stored episode id is a string, so this episode's numeric id is
							// turned into a string before comparing, for example 42 becomes "42".
							if (progressInfo.getEpisodeId().equals(String.valueOf(episode.getId())) && AppUtils.getDeviceId(presenterholder.presenter.context).equals(progressInfo.getDeviceId())) {
								int position = progressInfo.getPosition();
								double scaledPosition = position * 100.0;
								int duration = progressInfo.getDuration();
								// This is the percent watched. Position 30 of duration 120 gives
								// 30 * 100.0 / 120 = 25.0, shown as 25. With a duration of 0 the
								// result is NaN or infinity, which the int cast turns into 0 or
								// Integer.MAX_VALUE.
								double percent = scaledPosition / duration;
								u.resumeProgress.setVisibility(View.VISIBLE);
								u.resumeProgress.setProgress((int) percent);
								// The remaining time is duration minus position, for example 120 -
								// 30 = 90, formatted by AppUtils.formatTime.
								String text = AppUtils.formatTime(progressInfo.getDuration() - progressInfo.getPosition(), true);
								u.timeRemaining.setText(text);
								u.timeRemaining.setVisibility(View.VISIBLE);
							} else {
								u.resumeProgress.setProgress(0);
								u.resumeProgress.setVisibility(View.GONE);
								u.timeRemaining.setVisibility(View.GONE);
							}
						} else {
							u.resumeProgress.setProgress(0);
							u.resumeProgress.setVisibility(View.GONE);
							u.timeRemaining.setVisibility(View.GONE);
						}
					} else {
						u.resumeProgress.setProgress(0);
						u.resumeProgress.setVisibility(View.GONE);
						u.timeRemaining.setVisibility(View.GONE);
					}
				} else {
					u.resumeProgress.setProgress(0);
					u.resumeProgress.setVisibility(View.GONE);
					u.timeRemaining.setVisibility(View.GONE);
				}
				break;
		}
	}
}
