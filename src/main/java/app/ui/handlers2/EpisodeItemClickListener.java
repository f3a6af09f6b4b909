/*
 * Handles a tap on an episode row in one of two ways chosen by modus, casting the generic holder
 * to the matching view-holder type. Mode 0 opens a popup menu from episode_item_popup and hides
 * the comments entry when the config turns comments off. Choices in that menu go to
 * DetailsMenuItemListener. Any other mode walks a chain of checks in order and stops at the first
 * that holds: stream blocked, login required without a token, episode not streamable, no videos.
 * Past those checks it plays the episode, shows a watch-to-unlock dialog or shows the premium
 * dialog. The choice depends on the player controller's selected track, the premium flag and the
 * watch-ads setting.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.PlayerFragment;
import app.player.RewardAdClickListener2;
import app.player.StreamListAdapter;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.ui.listeners.ConfirmActionListener;
import app.ui.listeners.DialogDismissListener;
import app.util2.DialogUtils;
import windows.WindowUtils;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import model2.Episode;
import player.PlayerController;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Click listener for an episode row. Mode 0 shows the episode popup menu
 * (comments / download / details). Any other mode checks the stream access
 * rules and then plays the episode, shows the "watch to unlock" dialog or
 * the premium dialog.
 */
public final class EpisodeItemClickListener implements View.OnClickListener {

    /**
     * A PlayerHolder in mode 0 and a StreamListAdapter.EpisodeViewHolder otherwise; a holder of
     * another type makes the cast throw.
     */
    public final RecyclerView.ViewHolder holder;
    public final Episode item;
    public final int position;

    /**
     * Mode discriminator: 0 = popup menu, any other value = stream click.
     */
    public final int modus;

    public EpisodeItemClickListener(RecyclerView.ViewHolder holder, Episode item, int position, int modus) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.modus = modus;
    }

    @Override
    public final void onClick(View v) {
        switch (this.modus) {
            case 0:
                PlaybackController.PlayerHolder h = (PlaybackController.PlayerHolder) holder;
                Episode episode = item;
                int position = this.position;
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.inflate(R.menu.episode_item_popup);
                // getEnableComments of 0 hides the entry; any other value shows it.
                popup.getMenu().findItem(R.id.episode_comments).setVisible(h.controller.settings.loadConfig().getEnableComments() != 0);
                // PopupMenu does not show item icons by default, so they are forced on here.
                popup.setForceShowIcon(true);
                popup.setOnMenuItemClickListener(new DetailsMenuItemListener(h, episode, position));
                popup.show();
                return;
            default:
                StreamListAdapter.EpisodeViewHolder h2 = (StreamListAdapter.EpisodeViewHolder) holder;
                Episode episodeItem = item;
                int itemPosition = this.position;
                StreamListAdapter adapter = h2.adapter;
                AppSettings2 settingsUtils = adapter.settingsHolder;
                AdManager userUtils = adapter.userHolder;
                AppSettings sharedPrefUtil = adapter.configHolder;
                Context context = adapter.context;

                // The blocked check comes first, so it wins over every other message.
                if (settingsUtils.loadConfig().getStreamBlocked() == 1) {
                    // streaming is blocked: the click does nothing
                } else if (settingsUtils.loadConfig().getForceLogin() == 1 && userUtils.loadTokens().getAccessToken() == null) {
                    // Reached only with forceLogin 1 and a null access token.
                    Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else if (episodeItem.getStreamable() != 1) {
                    Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
                } else if (episodeItem.getVideos().isEmpty()) {
                    // The episode is streamable but its video list is empty.
                    DialogUtils.showNoStreamDialog(context);
                } else {
                    // The adapter's context must be the player activity; any other context throws
                    // ClassCastException here.
                    PlayerFragment playerPro = (EasyPlexMainPlayer) context;
                    // uType is the selected track; the later branches query the controller again
                    // instead of reading this variable.
                    int uType = ((PlayerController) playerPro.getPlayerController()).getSelectedTrack();
                    // Track 1 with premium 1 plays at once, ahead of every ads check.
                    if (uType == 1 && sharedPrefUtil.premium() == 1) {
                        userUtils.loadTokens();
                        h2.playEpisode(episodeItem, itemPosition, context);
                    } else if (settingsUtils.loadConfig().getWatchAdsToUnlock() == 1 &&
                            ((PlayerController) playerPro.getPlayerController()).getSelectedTrack() != 1 &&
                            sharedPrefUtil.premium() == 0) {
                        // Watch-ads 1, track not 1 and premium 0 lead to a non-cancelable dialog
                        // offering a rewarded ad, going pro or closing.
                        Context rvContext = adapter.context;
                        // Feature 1 is FEATURE_NO_TITLE, and a window feature must be requested
                        // before setContentView.
                        Dialog dialog2 = new Dialog(rvContext); dialog2.requestWindowFeature(1);
                                dialog2.setContentView(R.layout.watch_to_unlock); dialog2.setCancelable(false);
                        Window window = dialog2.getWindow();
                        WindowManager.LayoutParams p2 = new android.view.WindowManager.LayoutParams(); window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                        WindowUtils.copyWindowAttributes(dialog2, p2);
                        // -2 is WRAP_CONTENT, used for both width and height.
                        p2.width = -2;
                        p2.height = -2;
                        dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(
                                new RewardAdClickListener2(h2, rvContext, episodeItem, itemPosition, dialog2));
                        dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(
                                new ConfirmActionListener(2, rvContext, dialog2));
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 3));
                        dialog2.show();
                        // The params are applied after show, once the dialog's window has its
                        // content.
                        dialog2.getWindow().setAttributes(p2);
                    } else if (settingsUtils.loadConfig().getWatchAdsToUnlock() == 0 && ((PlayerController) playerPro.getPlayerController()).getSelectedTrack() == 0) {
                        // Watch-ads 0 with track 0 plays directly.
                        h2.playEpisode(episodeItem, itemPosition, context);
                    } else if (sharedPrefUtil.premium() == 1 && ((PlayerController) playerPro.getPlayerController()).getSelectedTrack() == 0) {
                        // Premium 1 with track 0 plays when the watch-ads branches above did not
                        // match.
                        h2.playEpisode(episodeItem, itemPosition, context);
                    } else {
                        // Every other combination ends here; for example, track 2 with premium 0
                        // and watch-ads 0 fails every branch above.
                        DialogUtils.showPremiumDialog(context, settingsUtils.loadConfig().getPremiumMessage());
                    }
                }
        }
    }
}
