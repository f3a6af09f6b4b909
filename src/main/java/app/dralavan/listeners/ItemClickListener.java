/*
 * Shared click handler for list rows whose meaning depends on viewId: 0 means an episode row held
 * by a StreamController.StreamOptions holder, and any other value means a media row held by a
 * RefreshDispatcher.CastMenuHost. Episode clicks must pass a login requirement and an availability
 * check before the streams are opened. Media clicks go through a fixed ladder of checks on the
 * item's premium flag, the user's premium status and the ads mode. That ladder ends in opening the
 * item, offering a stream choice, or showing the configured message.
 */
package app.dralavan.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.util2.DialogUtils;
import model2.Episode;
import model2.MediaItem;
import app.home.RefreshDispatcher;

public final class ItemClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; the holder and item must match it, or the casts there throw
   * ClassCastException.
   */
  public final int viewId;
  public final RecyclerView.ViewHolder viewHolder;
  public final Object item;
  public final int position;

  public ItemClickListener(RecyclerView.ViewHolder holder, Object item, int position, int viewId) {
    this.viewHolder = holder;
    this.item = item;
    this.position = position;
    this.viewId = viewId;
  }

  @Override
  public void onClick(View v) {
  switch (viewId) {
        case 0:
            StreamController.StreamOptions holder = (StreamController.StreamOptions) viewHolder;
            Episode episode = (Episode) item;
            StreamController fragment = holder.fragment;
            AppSettings2 settings = fragment.settings;
            Context context = fragment.context;

            // Login is checked before availability, so a logged-out user sees the login toast even
            // for an unavailable episode.
            if (settings.getPreferences().getLoginRequired() == 1
                && fragment.user.getPreferences().getToken() == null) {
                // User is not logged in but login is required
                Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
            } else if (episode.getAvailable() != 1) {
                // Stream is not available
                Toast.makeText(
                        context,
                        context.getString(R.string.stream_is_currently_not_available_for_this_media),
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                // Open stream
                holder.openStreams(episode, position);
            }
            break;
        default:
            RefreshDispatcher.CastMenuHost castMenuHost = (RefreshDispatcher.CastMenuHost) viewHolder;
            MediaItem mediaItem = (MediaItem) item;
            RefreshDispatcher refreshDispatcher = castMenuHost.dispatcher;
            AppSettings2 settings2 = refreshDispatcher.settings;
            AdManager adManager = refreshDispatcher.adManager;
            androidx.fragment.app.FragmentActivity activity = refreshDispatcher.activity;
            AppSettings appSettings = refreshDispatcher.appSettings;

            // An empty link stops here with the login-required dialog, before any premium or ads
            // check.
            if (mediaItem.getLink().isEmpty()) {
                DialogUtils.showLoginRequired(activity);
                return;
            }

            // Only the exact, case-sensitive type "anime" takes this branch; every other type is
            // treated as a series. The checks below run top to bottom and the first match wins.
            // Ads mode 1, a free item (premium 0) and a non-premium user (0) reach
            // showStreamChoice. The same item with a premium user skips that check and opens
            // through the fourth one. A premium item with a non-premium user, or an ads mode other
            // than 0 or 1 with a free item and non-premium user, matches nothing and shows the
            // message.
            if (mediaItem.getType().equals("anime")) {
                // Handle Anime Content
                if (mediaItem.getPremium() == 1
                        && appSettings.premium() == 1) {
                    adManager.showAd();
                    castMenuHost.openAnime(mediaItem);
                } else if (settings2.getPreferences().getAdsMode() == 1
                        && mediaItem.getPremium() != 1
                        && appSettings.premium() == 0) {
                    castMenuHost.showStreamChoice(position, "anime", mediaItem);
                } else if (settings2.getPreferences().getAdsMode() == 0
                        && mediaItem.getPremium() == 0) {
                    castMenuHost.openAnime(mediaItem);
                } else if (appSettings.premium() == 1
                        && mediaItem.getPremium() == 0) {
                    castMenuHost.openAnime(mediaItem);
                } else DialogUtils.showMessage(
                        activity, settings2.getPreferences().getMessage());

            } else {
                // Handle Serie Content
                if (mediaItem.getPremium() == 1
                        && appSettings.premium() == 1) {
                    // Same ladder as the anime branch, but opening goes through openSerie with the
                    // row position, and the stream choice is tagged "serie".
                    adManager.showAd();
                    castMenuHost.openSerie(mediaItem, position);
                } else if (settings2.getPreferences().getAdsMode() == 1
                        && mediaItem.getPremium() != 1
                        && appSettings.premium() == 0) {
                    castMenuHost.showStreamChoice(position, "serie", mediaItem);
                } else if (settings2.getPreferences().getAdsMode() == 0
                        && mediaItem.getPremium() == 0) {
                    castMenuHost.openSerie(mediaItem, position);
                } else if (appSettings.premium() == 1
                        && mediaItem.getPremium() == 0) {
                    castMenuHost.openSerie(mediaItem, position);
                } else DialogUtils.showMessage(
                        activity, settings2.getPreferences().getMessage());
            }
    }
  }
}
