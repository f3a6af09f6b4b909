/*
 * Forwards LiveData changes to one of several screens, chosen by a kind code fixed at
 * construction. Kind 0 passes download progress to MovieDetailsActivity. Kind 1 shows a
 * subscription-ended toast and restarts at the splash screen. Kind 2 sets a player's resume
 * position from saved progress. Kind 3 shows a count in parentheses on the cast details screen.
 * Other kinds target a BrowseItem. Each branch casts both target and the emitted value, so the
 * observer must be attached to LiveData of the matching type.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import account.DeleteAccountData;
import api.model.ProgressInfo;
import app.browse.BrowseItem;
import app.playback.PlayerFragment;
import app.util2.AppUtils;
import com.elsator.ui.casts.CastDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;
import player.PlayerController;

/**
 * A universal Jetpack Architecture Component Observer class that routes
 * onChanged callbacks to specific UI Activities or Fragments using a typed identifier.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Kinds 0 to 3 each select a screen; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Delegates to a static method on MovieDetailsActivity, passing the activity and
                // the emitted ProgressInfo.
                MovieDetailsActivity.updateDownloadProgress((MovieDetailsActivity) target, (ProgressInfo) obj);
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                DeleteAccountData deleteAccountData = (DeleteAccountData) obj;
                int noFlags = SettingsActivity.NO_FLAGS;
                // Only on API level 25 is ToastCompat used, and its bad-token listener does
                // nothing. Other levels use a plain Toast. A duration of 0 is Toast.LENGTH_SHORT.
                if (Build.VERSION.SDK_INT == 25) {
                    me.drakeet.support.toast.ToastCompat toast = me.drakeet.support.toast.ToastCompat.makeText(settingsActivity, "You Subscription has ended !", 0);
                    toast.setBadTokenListener(badToast -> { });
                    toast.show();
                } else {
                    Toast.makeText(settingsActivity, "You Subscription has ended !", 0).show();
                }
                // The DeleteAccountData value is not read. Any emission opens SplashActivity and
                // finishes the settings screen.
                settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
                settingsActivity.finish();
                return;
            case 2:
                PlayerFragment playerFragment = (EasyPlexMainPlayer) target;
                ProgressInfo progressInfo = (ProgressInfo) obj;
                int defaultFlag = EasyPlexMainPlayer.DEFAULT_FLAG;
                // A null value leaves the position untouched. A non-null value always sets the
                // position, to either the saved value or 0.
                if (progressInfo != null) {
                    if (progressInfo.getTmdb() != null) {
                        // Saved progress is used only when its tmdb value equals the controller's
                        // subtitle file name and its device id equals this device's id. A mismatch
                        // or a missing tmdb resets the position to 0.
                        if (progressInfo.getTmdb().equals(((PlayerController) playerFragment.getController()).getSubtitleFileName()) && AppUtils.getDeviceId(playerFragment).equals(progressInfo.getDeviceId())) {
                            // Negative saved positions are clamped to 0. For example, -5 gives 0
                            // and 1200 gives 1200.
                            if (progressInfo.getResumePosition().intValue() < 0) {
                                playerFragment.positionData.update(0L);
                                return;
                            } else {
                                playerFragment.positionData.update(progressInfo.getResumePosition().intValue());
                                return;
                            }
                        }
                        playerFragment.positionData.update(0L);
                        return;
                    }
                    playerFragment.positionData.update(0L);
                    return;
                }
                return;
            case 3:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                String str = (String) obj;
                // The emitted string is wrapped in parentheses, so "12" is shown as (12).
                castDetailsActivity.binding.countText.setText("(" + str + ")");
                return;
            default:
                BrowseItem browseItem = (BrowseItem) target;
                androidx.paging.PagedList contentItem = (androidx.paging.PagedList) obj;
                browseItem.adapter.getClass();
                throw null;
        }
    }
}
