package app.dralavan.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import java.util.List;

import app.stream2.MediaSource;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import media.MediaTitle;
import update.ConfigResponse;

/**
 * The anime screen's download button (binding.downloadLayout), under the movie screen's rules
 * (MediaActionClickListener kind 0): downloads switched off in the settings or for the title, or a
 * title without links, get their message; then the unlock mode decides. "Free" downloads; the paid
 * modes download for a premium account only, any other account gets the premium dialog (the movie
 * screen's ad unlock has no counterpart on this screen); an unknown mode does nothing. The title's
 * separate download links are used where the settings ask for them, else its stream links; with
 * several, the user picks the server.
 */
public final class AnimeDownloadClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaTitle media;

    public AnimeDownloadClickListener(AnimeDetailsActivity activity, MediaTitle media) {
        this.activity = activity;
        this.media = media;
    }

    /**
     * The panel's download option for an anime download (its own, or an episode's: StreamController):
     * Free downloads; premium-only and ads-unlock ask a free account for premium; any other does nothing.
     */
    static boolean unlocked(android.content.Context context, ConfigResponse settings, int premium) {
        String unlockMode = settings.getUnlockMode();
        if ("PremuimOnly".equals(unlockMode) || "WithAdsUnlock".equals(unlockMode)) {
            if (premium != 1) {
                DialogUtils.showPremiumDialog(context, settings.getPremiumMessage());
                return false;
            }
            return true;
        }
        return "Free".equals(unlockMode);
    }

    @Override
    public void onClick(View view) {
        ConfigResponse settings = activity.settings.getSettings();
        if (settings.getEnableDownload() == 0) {
            DialogUtils.showMessage(activity, activity.getString(R.string.download_disabled));
            return;
        }
        if (media.getEnableMediaDownload() == 0) {
            Toast.makeText(activity, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        List<MediaSource> links = settings.getSeparateDownload() == 1 ? media.getDownloads() : media.getVideos();
        if (links == null || links.isEmpty()) {
            DialogUtils.showMessage(activity, activity.getString(R.string.about_no_stream_download));
            return;
        }
        if (!unlocked(activity, settings, activity.adLoader.premium())) {
            return;
        }
        if (links.size() == 1) {
            AppUtils.startDownload(activity, links.get(0).getLink(), media);
            return;
        }
        String[] servers = new String[links.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = links.get(i).getServer();
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                .setTitle(activity.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(servers, (d, which) -> AppUtils.startDownload(activity, links.get(which).getLink(), media))
                .show();
    }
}
