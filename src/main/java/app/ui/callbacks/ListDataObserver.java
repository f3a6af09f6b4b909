/*
 * LiveData observer with four behaviours, chosen by kind. Kind 0 submits a paged list to the
 * adapter of the fragment that SeriesObserver belongs to. Kind 1 reloads the user on the settings
 * screen when an account status is not positive. Kind 2 fills the player's subtitle list from a
 * stream source. Any other kind fills the home screen's continue-watching row in reverse order and
 * titles it with the profile or user name.
 */
package app.ui.callbacks;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

import api.model.FavoriteState;

import app.player.SubtitleController;

import app.listeners.MovieListAdapter;

import app.ui.home.HomeFragment;

import model2.StreamSource;

import settings.ui.SettingsObserver;

import subtitles.SubtitleTrack;

public final class ListDataObserver implements androidx.lifecycle.Observer {
    public final Object target;
    public final int kind;

    public ListDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SeriesObserver self = (SeriesObserver) target;
                androidx.paging.PagedList history = (androidx.paging.PagedList) obj;
                // The owner is the MoviesFragment that SeriesObserver was built with. Its adapter
                // receives every page list that the switchMap produces.
                self.owner.adapter.submitList(history);
                break;

            case 1:
                SettingsActivity activity = (SettingsActivity) target;
                FavoriteState status = (FavoriteState) obj;
                // Reload the user when the account status is not positive.
                if (status.getStatus() <= 0) {
                    activity.loginViewModel.fetchUser();
                    // The SettingsObserver of kind 0 handles the fetched user and is bound to the
                    // activity's lifecycle.
                    activity.loginViewModel.userDetail.observe(activity, (androidx.lifecycle.Observer) new SettingsObserver(activity, 0));
                }
                break;

            case 2:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                StreamSource it = (StreamSource) obj;
                // The same subtitle update as DataObserver kind 1, but the tracks come from a
                // StreamSource.
                List<SubtitleTrack> subtitles = it.getSubtitles();
                SubtitleController subtitleAdapter = player.subtitleAdapter;
                EasyPlexMainPlayer playerActivity = player.playerActivity;
                subtitleAdapter.items = subtitles;
                subtitleAdapter.notifyDataSetChanged();
                subtitleAdapter.navigator = playerActivity;
                subtitleAdapter.context = player;
                break;

            default:
                HomeFragment fragment = (HomeFragment) target;
                List list = (List) obj;
                // The list is reversed in place, so the emitted list object itself changes order.
                // For example, [A, B, C] is shown as C, B, A.
                Collections.reverse(list);
                MovieListAdapter movieListAdapter = fragment.presenter;
                movieListAdapter.items = list;
                movieListAdapter.notifyDataSetChanged();
                fragment.binding.continueWatchingRecycler.setAdapter(fragment.presenter);
                if (list.isEmpty()) {
                    // 8 is View.GONE, which hides the whole row, and the title is reset to the
                    // plain text.
                    fragment.binding.continueWatchingLayout.setVisibility(8);
                    fragment.binding.continueWatchingTitle.setText(fragment.getString(R.string.continue_watching));
                } else {
                    String name;
                    // When "main_account" is false or missing, the active profile's name is used;
                    // otherwise the account user's name is used.
                    if (Boolean.FALSE.equals(fragment.sharedPrefs.getBoolean("main_account", false))) {
                        name = fragment.accountManager.getProfile().getName();
                    } else {
                        name = fragment.accountManager.getUser().getName();
                    }
                    // A null name becomes empty, so the plain title is chosen below.
                    if (name == null) {
                        name = "";
                    }
                    // A profile named "Kids" gives the continue_watching_profile text plus "
                    // Kids". An empty name gives the continue_watching text followed by a single
                    // space.
                    String title = name.isEmpty() ? fragment.getString(R.string.continue_watching)
                            : fragment.getString(R.string.continue_watching_profile);
                    fragment.binding.continueWatchingTitle.setText(title + " " + name);
                    // 0 is View.VISIBLE.
                    fragment.binding.continueWatchingLayout.setVisibility(0);
                }
                break;
        }
    }
}
