/*
 * One click handler serves four screens, picked by kind, with target and payload left untyped and
 * cast inside each branch, so the caller must pair them correctly. Kind 0 decides whether the
 * movie details screen may play a title by walking a chain of login, stream, premium and ads
 * conditions. Kind 1 opens settings from a reward dialog and closes that dialog. Kind 2 dismisses
 * a snackbar and swaps the anime screen for the login screen. Any other kind forwards a download
 * item to its action listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import app.listeners.MovieListAdapter;
import app.player.intents.DownloadItem;
import app.player.intents.DownloadListAdapter;
import app.util2.DialogUtils;
import windows.WindowUtils;

import media.MediaTitle;

public final class DetailsClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Nothing is checked here; a target or payload of the wrong type for the kind fails only when
     * onClick casts it.
     */
    public DetailsClickListener2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        Object obj1 = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) obj2;
                MediaTitle movie = (MediaTitle) obj1;

                // The first matching condition wins, so order matters. Forced login without a
                // token blocks everything, then a disabled stream, and only after that are premium
                // rules weighed.
                if (activity.appConfig.getSettings().getForceLogin() == 1 && activity.accountManager.getUserInfo().getToken() == null) {
                    Toast.makeText(activity, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else if (movie.getEnableStream() != 1) {
                    Toast.makeText(activity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                } else if (movie.getPremium() == 1 && activity.profileManager.premium() == 1) {
                    activity.accountManager.getUserInfo();
                    activity.playMovie(movie);
                } else if (movie.getEnableAdsUnlock() == 1) {
                    if (movie.getPremium() == 1 && activity.profileManager.premium() == 1) {
                        activity.accountManager.getUserInfo();
                        activity.playMovie(movie);
                    } else if (activity.profileManager.premium() == 1 && movie.getPremium() == 0) {
                        activity.playMovie(movie);
                    } else {
                        activity.showSubscribeDialog(movie, true);
                    }
                } else if (activity.appConfig.getSettings().getWebviewAds() == 1) {
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams adDialogLayout = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.applyLayoutParams(dialog, adDialogLayout);
                    adDialogLayout.gravity = Gravity.BOTTOM;
                    adDialogLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
                    adDialogLayout.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // The countdown is started and kept on the activity before the dialog is
                    // shown; it receives the dialog and the movie.
                    activity.countDownTimer = new AdCountdownTimer(activity, dialog, movie).start();
                    dialog.show();
                    // Gravity and size are filled in first and pushed to the window only after
                    // show().
                    dialog.getWindow().setAttributes(adDialogLayout);
                } else if (activity.appConfig.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && activity.profileManager.premium() == 0) {
                    activity.showSubscribeDialog(movie, true);
                } else if (activity.appConfig.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0) {
                    activity.playMovie(movie);
                } else if (activity.profileManager.premium() == 1 && movie.getPremium() == 0) {
                    activity.playMovie(movie);
                } else {
                    // Fallback example: a premium title, a non-premium user, ads unlock 0 and
                    // webview ads 0 fails the checks on 158, 160 and 162 and lands here.
                    DialogUtils.showPremiumDialog(activity, activity.appConfig.getSettings().getPremiumInfo());
                }
                break;
            case 1:
                MovieListAdapter.RewardHandler rewardHandler = (MovieListAdapter.RewardHandler) obj2;
                Dialog dialog1 = (Dialog) obj1;
                Context ctx = rewardHandler.owner.context;
                // The settings screen is started from the reward handler owner's context before
                // the dialog is dismissed.
                ctx.startActivity(new Intent(ctx, SettingsActivity.class));
                dialog1.dismiss();
                break;
            case 2:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) obj2;
                BaseTransientBottomBar snackbar = (Snackbar) obj1;
                snackbar.dismiss();
                Intent intent = new Intent(animeDetailsActivity, LoginActivity.class);
                animeDetailsActivity.startActivity(intent);
                // Finishing the anime screen means Back from login does not return to it.
                animeDetailsActivity.finish();
                break;
            default:
                DownloadListAdapter.ItemActionListener itemActionListener = (DownloadListAdapter.ItemActionListener) obj2;
                DownloadItem item = (DownloadItem) obj1;
                // A null listener makes the click do nothing, though the payload is still cast to
                // DownloadItem first.
                if (itemActionListener != null) {
                    itemActionListener.onPrimaryAction(item);
                }
        }
    }
}
