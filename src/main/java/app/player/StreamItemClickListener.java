/*
 * Handles two kinds of episode-row clicks, chosen by mode. Mode 0 is a play tap. It passes through
 * ordered gates: the streaming switch, login, the episode's stream flag, an empty video list, and
 * then premium and watch-ads rules, which either play, offer an ad unlock dialog or show a
 * premium-required dialog. Any other mode opens the row's popup menu, shows the comments item
 * depending on settings, and routes item clicks to DetailsMenuItemListener with this episode and
 * position.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.PlayerFragment;
import app.ui.handlers2.PlaybackController;
import app.ui.callbacks.DialogButtonListener;
import app.ui.listeners.DetailsClickListener;
import app.util2.DialogUtils;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import app.ui.handlers2.DetailsMenuItemListener;
import model2.Episode;
import player.PlayerController;
import menu.ActionMenu;
import androidx.appcompat.widget.PopupMenu;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import windows.WindowUtils;

public final class StreamItemClickListener implements View.OnClickListener {
    /**
     * 0 handles an EpisodeAdapter row's play tap, and any other value opens the popup for a
     * PlaybackController row. The holder must be of the matching type.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Episode item;
    public final int position;

    public StreamItemClickListener(RecyclerView.ViewHolder viewHolder, Episode episode, int position, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.item = episode;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
                AppSettings2 appSettings2 = episodeAdapter.preferences;
                AdManager adManager = episodeAdapter.configStore;
                AppSettings appSettings = episodeAdapter.settingsStore;
                Context context = episodeAdapter.context;
                // When streaming is disabled with the value 1, the click ends silently without any
                // message.
                if (appSettings2.getSettings().getStreamingDisabled() != 1) {
                    // Login is checked before the episode's own flags, so a logged-out user gets
                    // the login toast even for an episode whose stream is off.
                    if (appSettings2.getSettings().getLoginRequired() == 1 && adManager.getUser().getAccessToken() == null) {
                        Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, 0).show();
                        return;
                    }
                    Episode episode = this.item;
                    if (episode.getEnableStream() != 1) {
                        Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
                        return;
                    } else if (episode.getVideos().isEmpty()) {
                        DialogUtils.showNoStreamsAvailable(context);
                        return;
                    } else {
                        PlayerFragment playerActivity = (EasyPlexMainPlayer) context;
                        // The premium flag comes from the player's controller, not from the
                        // episode. The checks below run in order and the first match wins.
                        // Example: controller premium 0, user premium 0 and watchAdsToUnlock 1
                        // give the unlock dialog; the same values with watchAdsToUnlock 0 play
                        // directly.
                        int intValue = ((PlayerController) playerActivity.getPlayerController()).getPremium().intValue();
                        int i = this.position;
                        if (intValue == 1 && appSettings.premium() == 1) {
                            adManager.getUser();
                            episodeViewHolder.play(episode, i, context);
                            return;
                        } else if (appSettings2.getSettings().getWatchAdsToUnlock() == 1 && ((PlayerController) playerActivity.getPlayerController()).getPremium().intValue() != 1 && appSettings.premium() == 0) {
                            Context context2 = episodeAdapter.context;
                            Dialog dialog = new Dialog(context2);
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(); dialogs.DialogFactory.prepare(dialog, 1, R.layout.watch_to_unlock, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                            WindowUtils.copyWindowAttributes(dialog, params);
                            // -2 is WRAP_CONTENT, so the unlock dialog takes only the size of its
                            // content.
                            params.width = -2;
                            params.height = -2;
                            // The reward button loads an ad through RewardAdClickListener with
                            // this row's episode and position. Go-pro uses DetailsClickListener
                            // kind 2, and close uses DialogButtonListener.
                            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(episodeViewHolder, episode, i, context2, dialog));
                            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DetailsClickListener(context2, dialog, 2));
                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogButtonListener(dialog, 1));
                            dialog.show();
                            dialog.getWindow().setAttributes(params);
                            return;
                        } else if (appSettings2.getSettings().getWatchAdsToUnlock() == 0 && ((PlayerController) playerActivity.getPlayerController()).getPremium().intValue() == 0) {
                            episodeViewHolder.play(episode, i, context);
                            return;
                        } else if (appSettings.premium() == 1 && ((PlayerController) playerActivity.getPlayerController()).getPremium().intValue() == 0) {
                            episodeViewHolder.play(episode, i, context);
                            return;
                        } else {
                            // Reached, for example, when the controller's premium is 1 and the
                            // user's premium is 0, since every earlier branch needs either a
                            // premium user or a non-premium title.
                            DialogUtils.showPremiumRequired(context, appSettings2.getSettings().getPremiumMessage());
                            return;
                        }
                    }
                }
                return;
            default:
                PlaybackController.PlayerHolder streamOptions = (PlaybackController.PlayerHolder) this.holder;
                ActionMenu actionMenu = new ActionMenu(view.getContext(), view);
                actionMenu.inflate(R.menu.episode_item_popup);
                // The comments item is hidden only when settings report comments enabled as 0.
                actionMenu.menu.findItem(R.id.episode_comments).setVisible(streamOptions.controller.settings.getSettings().getCommentsEnabled() != 0);
                // make the popup show the item icons
                PopupMenu popupHelper = actionMenu;
                popupHelper.setForceShowIcon(true);
                PopupMenu menuCallback = popupHelper;
                if (menuCallback != null) {
                    menuCallback.setForceShowIcon(true);
                }
                // The listener receives the holder, episode and position, so each menu action
                // works on this row's episode.
                actionMenu.setItemClickListener(new DetailsMenuItemListener(streamOptions, this.item, this.position));
                actionMenu.show();
                return;
        }
    }
}
