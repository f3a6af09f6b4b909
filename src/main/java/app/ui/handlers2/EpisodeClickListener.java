/*
 * Dispatches one click handler over six behaviours chosen by the action code, with first and
 * second holding the objects each branch casts and works on. Codes 0 to 4 show a link title, clear
 * the cache, pick a playback stream, open settings or pop up a download item's menu, and any other
 * code opens a details screen. The casts happen only when the click arrives, so a wrong pairing of
 * action and objects shows up then as a ClassCastException. The stream branch hands the link to an
 * embed screen, to a LinkResolver that reports back through QualityLoadCallback, or to the running
 * player as a rebuilt request.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import links.Link;
import app.player.QualityAdapter;
import app.player.QualityLoadCallback;
import app.stream2.MediaSource;
import app.player.intents.DownloadItem;
import app.player.intents.DownloadListAdapter;
import resolver.LinkResolver;
import app.home.MovieRowAdapter;
import app.util2.AppConstants;
import player.PlayerController;
import app.dralavan.listeners.StreamController;
import media.MediaTitle;
import api.model.MediaLinkFactory;

/**
 * Click handler for several views; {@code action} selects the behaviour and
 * {@code first}/{@code second} carry the objects it works on.
 */
public final class EpisodeClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 4 have their own handling, and every other value falls to
     * the default branch that opens a details screen.
     */
    public final int action;
    /**
     * Objects for the chosen branch, cast on click: for example action 1 expects a
     * SettingsActivity here and a Dialog in second, and action 4 expects a MenuActionListener here
     * and a DownloadItem in second.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values without any check, so a type mismatch is only found when onClick
     * casts them.
     */
    public EpisodeClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // shows the link's title as a toast
                SerieDetailsActivity activity = (SerieDetailsActivity) first;
                Link link = (Link) second;
                Toast.makeText(activity.getApplicationContext(), link.getTitle(), Toast.LENGTH_SHORT).show();
                break;
            }

            case 1: { // clears the app cache and closes the dialog
                SettingsActivity activity = (SettingsActivity) first;
                Dialog mDialog = (Dialog) second;
                try {
                    // A failure while deleting is only logged, so the toast and the dismissal
                    // below still run even if part of the cache remains.
                    SettingsActivity.deleteRecursively(activity.getCacheDir());
                } catch (Exception e) {
                    timber.log.Timber.d("Error Deleting : %s", e.getMessage());
                }
                Toast.makeText(activity, "The App cache has been cleared !", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
                break;
            }

            case 2: { // stream-row click in QualityAdapter.QualityViewHolder
                QualityAdapter.QualityViewHolder holder = (QualityAdapter.QualityViewHolder) first;
                MediaSource track = (MediaSource) second;
                QualityAdapter adapter = holder.adapter;
                // An embed flag of 1 skips the player and the resolver: the raw link goes to
                // EmbedActivity under the extra "link".
                if (track.getEmbed() == 1) {
                    Intent intent = new Intent(adapter.context, EmbedActivity.class);
                    intent.putExtra("link", track.getLink());
                    adapter.context.startActivity(intent);
                } else {
                    // A link that needs a resolver is not played here; playback continues only
                    // when the resolver reports to its callback.
                    if (track.getNeedsResolver() == 1) {
                        LinkResolver linkResolver = new LinkResolver(adapter.context);
                        // The resolver key is a static field, so it is overwritten only when the
                        // settings hold a non-empty key; otherwise the value set on an earlier
                        // call stays in effect for every LinkResolver.
                        if (adapter.settingsManager.getSettings().getResolverKey() != null
                                && !adapter.settingsManager.getSettings().getResolverKey().isEmpty()) {
                            LinkResolver.resolverKey = adapter.settingsManager.getSettings().getResolverKey();
                        }
                        LinkResolver.baseUrl = AppConstants.panelApiUrl;
                        // The callback is attached before resolve starts, so whatever result the
                        // resolver reports goes to QualityLoadCallback for this holder and track.
                        linkResolver.callback = new QualityLoadCallback(holder, track);
                        linkResolver.resolve(track.getLink());
                    } else {
                        // A direct link rebuilds the playback request from the running player's
                        // current state (subtitles, quality, aspect ratio, speed and so on),
                        // taking only the stream link and the HLS flag from the chosen track, so a
                        // quality switch keeps the rest of the session settings. adapter.context
                        // must be the main player activity, because it is cast to it for every
                        // argument, and playback is then restarted without autoplay and the
                        // control panel hidden.
                        adapter.request =
                                MediaLinkFactory.newInstance(
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleFileName(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getStreamName(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getQuality(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectSubsText(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getDurationText(),
                                        track.getLink(),
                                        String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getVideoUri()),
                                        null, null, null,
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleUrl(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleDelay(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getAspectRatioText(),
                                        null,
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).trackSelection.get(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleUrl(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectedTrack(),
                                        track.getHls(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getFileName(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleSource(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).bookmarks.get(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).seekStep.get(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getNextUpLabel(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getAspectLabel(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).playbackSpeed.get(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleLabel(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getEpisodeName(),
                                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).playWhenReady.get());
                        ((EasyPlexMainPlayer) adapter.context).startPlaybackNoAutoplay(adapter.request);
                        ((EasyPlexMainPlayer) adapter.context).hideControlPanel();
                    }
                }
                break;
            }

            case 3: { // opens the settings screen and closes the dialog
                // The settings screen is started from the controller's context held by the options
                // object, not from the clicked view, and the dialog closes after the launch.
                StreamController.StreamOptions options = (StreamController.StreamOptions) first;
                Dialog dialog = (Dialog) second;
                options.controller
                        .context
                        .startActivity(new Intent(options.controller.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }

            case 4: { // overflow menu of a download item
                DownloadListAdapter.MenuActionListener menuActionListener =
                        (DownloadListAdapter.MenuActionListener) first;
                DownloadItem downloadItem = (DownloadItem) second;
                // The popup is anchored to the clicked view, so it opens next to the button that
                // was tapped.
                androidx.appcompat.widget.PopupMenu actionMenu = new androidx.appcompat.widget.PopupMenu(view.getContext(), view);
                actionMenu.inflate(R.menu.download_item_popup);
                // Menu choices go to MenuItemListener, which passes the item id and this download
                // item on to the menu action listener when that listener is not null.
                actionMenu.setOnMenuItemClickListener(new MenuItemListener(menuActionListener, downloadItem));
                actionMenu.show();
                break;
            }

            default: { // opens the details screen of a movie row item
                MovieRowAdapter adapter = (MovieRowAdapter) first;
                MediaTitle item = (MediaTitle) second;
                // The title is passed as the "movie" extra, and the details screen is started from
                // the adapter's context.
                Intent intent = new Intent(adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", item);
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
