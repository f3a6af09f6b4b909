/*
 * Routes a click to one of five media actions by the type given at construction, casting target
 * and payload to what each case needs. Type 0 checks download settings and access before
 * downloading a movie, and 1 opens a bookmark popup menu. Type 2 plays an anime trailer, 3 opens
 * the delete-account dialog, and any other value gates stream playback on premium status. The
 * download and trailer branches are private helpers that read settings, profile and ad managers
 * straight from the passed activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import account.DeleteAccountData;

import app.ui.callbacks.CloseClickListener;
import app.ui.callbacks.GetCodeClickListener;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;

import bookmarks.BookmarkAdapter;
import bookmarks.BookmarkData;
import bookmarks.BookmarkMenuListener;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import androidx.paging.PagedList;

import dialogs.DialogFactory;

import app.prefs.AppSettings;
import settings.AppSettings2;

import media.MediaTitle;

import app.ui.handlers2.PlaybackController;

import androidx.appcompat.widget.PopupMenu;

import requests.StreamRequest;

import windows.WindowUtils;

public final class MediaActionClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * The first object is stored as target and the second as payload.
     */
    public MediaActionClickListener(int type, Object payload, Object data) {
        this.type = type;
        this.target = payload;
        this.payload = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                handleDownloadClick((MovieDetailsActivity) this.target, (MediaTitle) this.payload, view);
                return;
            case 1: {
                BookmarkAdapter.ViewHolder holder = (BookmarkAdapter.ViewHolder) this.target;
                BookmarkData bookmark = (BookmarkData) this.payload;
                // The popup is anchored to the clicked view, and its item clicks go to a
                // BookmarkMenuListener for this holder and bookmark.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.browser_bookmark_popup);
                menu.setOnMenuItemClickListener(new BookmarkMenuListener(holder, bookmark));
                menu.show();
                return;
            }
            case 2:
                handleTrailerClick((AnimeDetailsActivity) this.target, (MediaTitle) this.payload, view);
                return;
            case 3: {
                Fragment fragment = (HomeFragment) this.target;
                DeleteAccountData accountData = (DeleteAccountData) this.payload;
                PagedList.Config entry = HomeFragment.adRequestConfig;
                // requireActivity() throws if the fragment is not attached. The value
                // DialogFactory.configure returns gets the transparent background.
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                        DialogFactory.configure(dialog, 1, R.layout.delete_account, true).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialog, params);
                params.width = -2;
                params.height = -2;
                // Both buttons get listeners bound to this same dialog.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new GetCodeClickListener(fragment, accountData, dialog, 1));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            default: {
                PlaybackController controller = (PlaybackController) this.target;
                StreamRequest request = (StreamRequest) this.payload;
                AppSettings2 settingsManager = controller.settingsManager;
                AppSettings authManager = controller.authManager;
                // A premium user always plays, after the ad manager is prepared. For a free user
                // the condition reduces to watchAdsToUnlock == 0. So premium 0 with
                // watchAdsToUnlock 1 fails the last test, and the click does nothing.
                if (authManager.premium() == 1) {
                    controller.adManager.prepare();
                    controller.playStream(request);
                } else if ((settingsManager.getSettings().getWatchAdsToUnlock() != 1
                        || authManager.premium() != 0)
                        && settingsManager.getSettings().getWatchAdsToUnlock() == 0
                        && authManager.premium() == 0) {
                    controller.playStream(request);
                }
                return;
            }
        }
    }

    private void handleTrailerClick(AnimeDetailsActivity activity, MediaTitle mediaTitle, View view) {
        int defaultValue = AnimeDetailsActivity.DEFAULT_VALUE;
        String previewPath = mediaTitle.getPreviewPath();
        String title = mediaTitle.getTitle();
        String backdropPath = mediaTitle.getBackdropPath();
        String trailerUrl = mediaTitle.getTrailerUrl();

        // With wifi_check on and a mobile connection, only the warning shows and the trailer does
        // not play.
        if (activity.sharedPreferences.getBoolean("wifi_check", false) && DeviceUtils.isMobileNetwork(activity)) {
            DialogUtils.showWifiWarning(activity);
            return;
        }

        AppUtils.playTrailer(activity, previewPath, title, backdropPath, activity.settingsManager, trailerUrl);
    }

    private void handleDownloadClick(MovieDetailsActivity activity, MediaTitle mediaTitle, View view) {
        // Checks run in order: the global download switch, then the title's own flag, then which
        // list counts as downloadable. The first failing check shows its message and stops.
        if (activity.settingsManager.getSettings().getEnableDownload() == 0) {
            DialogUtils.showMessage(activity, activity.getString(R.string.download_disabled));
        } else if (mediaTitle.getEnableMediaDownload() == 0) {
            Toast.makeText(activity, R.string.download_is_currently_not_available_for_this_media, 0).show();
        } else if (activity.settingsManager.getSettings().getSeparateDownload() == 1) {
            if (mediaTitle.getDownloads() != null && !mediaTitle.getDownloads().isEmpty()) {
                String unlockMode = activity.settingsManager.getSettings().getUnlockMode();
                // unlockMode is compared with the exact strings Free, PremuimOnly and
                // WithAdsUnlock; any other value, null included, does nothing.
                if ("Free".equals(unlockMode)) {
                    activity.startDownload(mediaTitle);
                } else if ("PremuimOnly".equals(unlockMode)) {
                    // A premium profile downloads whatever the title's premium flag, after the ad
                    // manager is prepared; a free profile gets the premium message.
                    if (mediaTitle.getPremium() == 1 && activity.profileManager.premium() == 1) {
                        activity.adManager.prepare();
                        activity.startDownload(mediaTitle);
                    } else if (mediaTitle.getPremium() == 0 && activity.profileManager.premium() == 1) {
                        activity.adManager.prepare();
                        activity.startDownload(mediaTitle);
                    } else {
                        DialogUtils.showPremiumDialog(activity, activity.settingsManager.getSettings().getPremiumMessage());
                    }
                } else if ("WithAdsUnlock".equals(unlockMode)) {
                    if (mediaTitle.getPremium() == 1 && activity.profileManager.premium() == 1) {
                        activity.adManager.prepare();
                        activity.startDownload(mediaTitle);
                    } else if (mediaTitle.getPremium() == 0 && activity.profileManager.premium() == 1) {
                        activity.adManager.prepare();
                        activity.startDownload(mediaTitle);
                    } else if (activity.settingsManager.getSettings().getWebViewUnlock() == 1) {
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.episode_webview);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                        WindowUtils.copyAttributes(dialog, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        // The DownloadDialogTimer is started and stored on the activity before the
                        // dialog is shown.
                        activity.downloadTimer = new DownloadDialogTimer(activity, dialog, mediaTitle).start();
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        activity.unlockDownloadWithAd(mediaTitle, false);
                    }
                }
            } else {
                DialogUtils.showMessage(activity, activity.getString(R.string.about_no_stream_download));
            }
        } else if (mediaTitle.getVideos() != null && !mediaTitle.getVideos().isEmpty()) {
            // The unlock-mode rules match the branch above, except that WithAdsUnlock here has no
            // webview dialog and goes straight to unlockDownloadWithAd.
            String unlockMode = activity.settingsManager.getSettings().getUnlockMode();
            if ("Free".equals(unlockMode)) {
                activity.startDownload(mediaTitle);
            } else if ("PremuimOnly".equals(unlockMode)) {
                if (mediaTitle.getPremium() == 1 && activity.profileManager.premium() == 1) {
                    activity.adManager.prepare();
                    activity.startDownload(mediaTitle);
                } else if (mediaTitle.getPremium() == 0 && activity.profileManager.premium() == 1) {
                    activity.adManager.prepare();
                    activity.startDownload(mediaTitle);
                } else {
                    DialogUtils.showPremiumDialog(activity, activity.settingsManager.getSettings().getPremiumMessage());
                }
            } else if ("WithAdsUnlock".equals(unlockMode)) {
                if (mediaTitle.getPremium() == 1 && activity.profileManager.premium() == 1) {
                    activity.adManager.prepare();
                    activity.startDownload(mediaTitle);
                } else if (mediaTitle.getPremium() == 0 && activity.profileManager.premium() == 1) {
                    activity.adManager.prepare();
                    activity.startDownload(mediaTitle);
                } else {
                    activity.unlockDownloadWithAd(mediaTitle, false);
                }
            }
        } else {
            DialogUtils.showMessage(activity, activity.getString(R.string.about_no_stream_download));
        }
    }
}
