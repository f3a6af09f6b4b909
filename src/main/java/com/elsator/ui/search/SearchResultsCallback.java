/*
 * Implements several callback interfaces around one target object, and each method casts that
 * target to a different class. An instance therefore works only through the method that matches
 * the object it was built with. invoke pushes a Player's current play-when-ready flag and playback
 * state to a listener. accept renders a search response into a DiscoverFragment. run schedules a
 * delayed cleanup and shows a toast for a history adapter. onCastStateChanged acts only on state
 * 1.
 */
package com.elsator.ui.search;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.framework.CastStateListener;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import model.SearchResponse;
import io.reactivex.rxjava3.functions.Action;
import events.RefreshListener;
import app.ui.callbacks.AnimationCleanupTask;
import app.ui.callbacks.HistoryAdapter;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.Player;
import androidx.media3.common.Player.Listener;
import settings.AppSettings2;

import java.util.List;

public final class SearchResultsCallback implements RefreshListener, Action, ListenerSet.Event, CastStateListener {
  public final Object target;

  public SearchResultsCallback(Object obj) {
    this.target = obj;
  }

  @Override
  public void invoke(Object obj) {
    Player playbackState = (Player) this.target;
    Listener listener = (Listener) obj;
    boolean active = playbackState.getPlayWhenReady();
    listener.onPlayerStateChanged(active, playbackState.getPlaybackState());
  }

  @Override
  public void accept(Object obj) {
    DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
    SearchResponse searchResponse = (SearchResponse) obj;
    // Null or empty results leave only the empty layout on screen. Here 8 is View.GONE and 0 is
    // View.VISIBLE.
    if (searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
      discoverFragment.binding.resultsLayout.setVisibility(8);
      discoverFragment.binding.loadingLayout.setVisibility(8);
      discoverFragment.binding.resultsList.setVisibility(8);
      discoverFragment.binding.categoriesLayout.setVisibility(8);
      discoverFragment.binding.genresList.setVisibility(8);
      discoverFragment.binding.resultsHeader.setVisibility(8);
      discoverFragment.binding.emptyLayout.setVisibility(0);
      return;
    }
    discoverFragment.binding.resultsLayout.setVisibility(0);
    List results = searchResponse.getResults();
    // The discover layout is hidden only if it is currently visible, so the results replace it.
    if (discoverFragment.binding.discoverLayout.getVisibility() == 0) {
      discoverFragment.binding.discoverLayout.setVisibility(8);
    }
    // For example, 12 results give a title of the search_results string followed by " - 12".
    discoverFragment.binding.resultsTitle.setText(discoverFragment.getString(R.string.search_results) + " - " + results.size());
    discoverFragment.setSearchResults(results);
    discoverFragment.binding.loadingLayout.setVisibility(8);
    discoverFragment.binding.resultsList.setVisibility(0);
    discoverFragment.binding.categoriesLayout.setVisibility(8);
    discoverFragment.binding.genresList.setVisibility(8);
    discoverFragment.binding.resultsHeader.setVisibility(0);
    discoverFragment.binding.resultsFooter.setVisibility(0);
    SearchAdapter searchAdapter = discoverFragment.searchAdapter;
    FragmentActivity activity = discoverFragment.requireActivity();
    AppSettings2 appSettings2 = discoverFragment.appSettings;
    // The adapter gets the same list that was handed to the fragment, plus the activity and the
    // settings, before notifyDataSetChanged redraws every row.
    searchAdapter.items = results;
    searchAdapter.context = activity;
    searchAdapter.userSession = appSettings2;
    searchAdapter.notifyDataSetChanged();
    discoverFragment.binding.emptyLayout.setVisibility(8);
  }

  @Override
  public void run() {
    HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
    // The cleanup task runs on the main thread 300 ms later. A toast duration of 0 is
    // Toast.LENGTH_SHORT.
    new Handler(Looper.getMainLooper()).postDelayed(new AnimationCleanupTask(historyAdapter.fragment, 0), 300L);
    Toast.makeText(historyAdapter.context, "Removed From Watchlist", 0).show();
  }

  @Override
  public void onCastStateChanged(int i) {
    if (i != 1) {
      return;
    }
    int flag = AnimeDetailsActivity.flag;
  }
}
