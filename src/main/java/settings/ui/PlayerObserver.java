/*
 * Each instance is bound to one owner and one type code, and onChanged casts both the owner and
 * the emitted value to the pair its branch needs, so a mismatched pair fails with
 * ClassCastException on the first update. The branches run an expiry check that may start a
 * subscription cancel, swap the player's subtitle list, feed a horizontal media row with paged
 * items, or fill a genres spinner or show an empty view. All the work happens on the thread
 * LiveData delivers on, which is the main thread.
 */
package settings.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;

import java.util.List;

import app.player.SubtitleController;

import model2.StreamSource;

import subtitles.SubtitleTrack;

import androidx.paging.PagedList;

import api.model.StatusResponse;

import app.browse.GenresEmptyFragment;

import people.PersonList;

import app.ui.handlers2.ClickDispatcher;

import app.browse.MovieGenreSelectListener;

import app.ui.listeners.LiveDataObserver;

import app.util2.GridSpacingItemDecoration;

import app.util2.AppUtils;


import androidx.lifecycle.Observer;

/**
 * Shared observer. Type 0: SettingsActivity with StatusResponse. Type 1: player with StreamSource.
 * Type 2: the player (owner of the episode loader) with a PagedList. Any other type: GenresEmptyFragment with
 * PersonList.
 */
public final class PlayerObserver implements Observer {
    public final int type;
    public final Object owner;

    public PlayerObserver(Object object, int type) {
        this.type = type;
        this.owner = object;
    }

    @Override
    public final void onChanged(Object object) {
        int type = this.type;
        Object object2 = this.owner;
        switch (type) {
            case 0 : {
                SettingsActivity activity = (SettingsActivity) object2;
                StatusResponse response = (StatusResponse) object;
                int noFlags = SettingsActivity.NO_FLAGS;
                // Only a status equal to expired starts the cancel; the cancel result is then
                // handled by LiveDataObserver code 1, tied to the activity's lifecycle.
                if (response.getStatus().equals("expired")) {
                    activity.authViewModel.cancelSubscription();
                    activity.authViewModel.cancelResult.observe(activity, new LiveDataObserver(activity, 1));
                }
                break;
            }
            case 1 : {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) object2;
                StreamSource source = (StreamSource) object;
                int noFlags = EasyPlexMainPlayer.NO_FLAGS;
                List<SubtitleTrack> subtitles = source.getSubtitles();
                SubtitleController subtitleAdapter = player.subtitleAdapter;
                EasyPlexMainPlayer subtitleListener = player.subtitleListener;
                // The adapter's items field now refers to the list getSubtitles() returned, and
                // notifyDataSetChanged() redraws every row; navigator and context are then pointed
                // at the player.
                subtitleAdapter.items = subtitles;
                subtitleAdapter.notifyDataSetChanged();
                subtitleAdapter.navigator = subtitleListener;
                subtitleAdapter.context = player;
                break;
            }
            case 2 : {
                EasyPlexMainPlayer callback = (EasyPlexMainPlayer) object2;
                PagedList contentItem = (PagedList) object;
                EasyPlexMainPlayer player = callback;
                if (contentItem != null) {
                    // A fresh horizontal, non-reversed layout manager replaces the old one on
                    // every non-null update.
                    player.binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(player.binding.mediaRecycler.getContext(), 0, false));
                    // The count check keeps repeated updates from stacking one spacing decoration
                    // on top of another.
                    if (player.binding.mediaRecycler.getItemDecorationCount() == 0) {
                        player.binding.mediaRecycler.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(player, 0)));
                    }
                    player.mediaAdapter.submitList(contentItem);
                }
                // The adapter is attached even when the list is null, so the row then shows
                // whatever the adapter already holds.
                player.binding.mediaRecycler.setAdapter(player.mediaAdapter);
                break;
            }
            default : {
                GenresEmptyFragment fragment = (GenresEmptyFragment) object2;
                PersonList personList = (PersonList) object;
                // The menu handler is rebound on each update and replaces the previous one.
                fragment.binding.menuButton.setOnClickListener(new ClickDispatcher(fragment, 3));
                // An empty list makes the no-results view visible (0 is View.VISIBLE) and leaves
                // the spinner untouched; otherwise that view is hidden with GONE (8) and the
                // spinner gets the items and a MovieGenreSelectListener.
                if (!personList.getItems().isEmpty()) {
                    fragment.binding.noResultsView.setVisibility(8);
                    fragment.binding.genresSpinner.setItem(personList.getItems());
                    fragment.binding.genresSpinner.setOnItemSelectedListener(new MovieGenreSelectListener(fragment));
                } else {
                    fragment.binding.noResultsView.setVisibility(0);
                }
                break;
            }
        }
    }
}
