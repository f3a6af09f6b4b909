/*
 * Decides what a download tap on an episode row does by checking the loaded config, then the
 * episode, then the download type. With downloads disabled it shows the disabled dialog, and with
 * a non-downloadable episode it shows a toast. Otherwise a Free type starts the download at once.
 * The premium-only type downloads for a premium flag of 1 and shows the premium dialog otherwise.
 * The ads-unlock type downloads for a premium flag of 1 and otherwise hands the episode to the
 * holder's ads-unlock prompt. A download type matching none of the three strings does nothing.
 */
package app.ui.handlers2;

import android.view.View;
import android.widget.Toast;

import settings.AdManager;
import app.prefs.AppSettings;
import app.util2.DialogUtils;
import com.elsator.R;
import model2.Episode;

public final class DownloadClickListener3 implements View.OnClickListener {

    public final PlaybackController.PlayerHolder bridge;
    public final Episode media;
    public final int position;

    public DownloadClickListener3(PlaybackController.PlayerHolder bridge, Episode media, int position) {
        this.bridge = bridge;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PlaybackController.PlayerHolder h = bridge;
        Episode episode = media;
        int itemPosition = position;
        // A value of 0 means disabled; any other value lets the later checks run.
        if (h.controller.settings.loadConfig().getEnableDownload() == 0) {
            DialogUtils.showNoDownloadDialog(h.controller.context, h.controller.context.getString(R.string.download_disabled));
        } else if (episode.getDownloadable() == 0) {
            Toast.makeText(h.controller.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        } else {
            PlaybackController controller = h.controller;
            AdManager userUtils = controller.adManager;
            AppSettings sharedPrefUtil = controller.appSettings;
            int accountType = controller.accountType;
            String downloadType = controller.settings.loadConfig().getDownloadType();
            // The strings are matched exactly, including the spelling PremuimOnly; calling equals
            // on the literal keeps a null type from throwing.
            if ("Free".equals(downloadType)) {
                PlaybackController.startDownload(controller, episode);
            } else if ("PremuimOnly".equals(downloadType)) {
                // With premium 1, account type 1 or 0 leads to the same download; any other
                // account type, or premium other than 1, gets the dialog.
                if (accountType == 1 && sharedPrefUtil.premium() == 1) {
                    userUtils.loadTokens();
                    PlaybackController.startDownload(controller, episode);
                } else if (accountType == 0 && sharedPrefUtil.premium() == 1) {
                    userUtils.loadTokens();
                    PlaybackController.startDownload(controller, episode);
                } else {
                    DialogUtils.showPremiumDialog(controller.context, controller.settings.loadConfig().getPremiumMessage());
                }
            } else if ("WithAdsUnlock".equals(downloadType)) {
                // Same premium test as above; only the fallback differs.
                if (accountType == 1 && sharedPrefUtil.premium() == 1) {
                    userUtils.loadTokens();
                    PlaybackController.startDownload(controller, episode);
                } else if (accountType == 0 && sharedPrefUtil.premium() == 1) {
                    userUtils.loadTokens();
                    PlaybackController.startDownload(controller, episode);
                } else {
                    // The episode and its row position go to the holder's ads-unlock prompt in
                    // place of the premium dialog.
                    h.promptAdsUnlock(episode, itemPosition, false);
                }
            }
        }
    }
}
