/*
 * Reacts to LiveData updates in one of two ways, picked by a type code. Code 0 watches a
 * StatusResponse for a SettingsActivity and, when the status is expired, cancels the subscription
 * and watches the cancel result with ExpiryObserver code 1. Any other code takes a ContentItem for
 * a PlayerCallbackHolder and, if it is non-null, lays out the player's season list and submits the
 * item to the season adapter.
 */
package settings.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.PlayerCallbackHolder;
import com.elsator.ui.settings.SettingsActivity;

import app.playback.PlayerSession;
import app.playback.PlayerActivityBase;

import app.util2.GridSpacingItemDecoration;

import app.util2.AppUtils;

import content.ContentItem;

import api.model.StatusResponse;

import expiry.ExpiryObserver;

import async.AsyncCallback;

import androidx.lifecycle.Observer;

public final class PlayerLinksObserver implements Observer {
  public final int type;
  public final Object owner;

  public PlayerLinksObserver(Object obj, int type) {
    this.type = type;
    this.owner = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.type) {
      case 0: {
        SettingsActivity activity = (SettingsActivity) this.owner;
        StatusResponse response = (StatusResponse) obj;
        int noFlags = SettingsActivity.NO_FLAGS;
        // Only the exact lowercase string expired starts the cancel; getStatus() must be non-null
        // here.
        if (response.getStatus().equals("expired")) {
          activity.authViewModel.cancelSubscription();
          // The cancel result is observed with the activity as lifecycle owner, so delivery stops
          // when the activity is destroyed.
          activity.authViewModel.cancelResult.observe(activity, new ExpiryObserver(activity, 1));
        }
        return;
      }
      default: {
        PlayerCallbackHolder holder = (PlayerCallbackHolder) this.owner;
        ContentItem contentItem = (ContentItem) obj;
        AsyncCallback callback = holder.callback;
        // A null item leaves the season list exactly as it was.
        if (contentItem != null) {
          PlayerSession session = callback.this$0.session;
          // Orientation 0 is horizontal.
          session.player.binding.seasonRecycler.setLayoutManager(new LinearLayoutManager(0));
          EasyPlexMainPlayer player = session.player;
          PlayerActivityBase playerBase = session.player;
          playerBase.binding.seasonRecycler.i(
              new GridSpacingItemDecoration(1, AppUtils.dpToPx(playerBase, 0)));
          player.binding.seasonRecycler.setAdapter(player.seasonAdapter);
          player.seasonAdapter.submitList(contentItem);
        }
        return;
      }
    }
  }
}
