/*
 * Routes a view click to one of five actions chosen by kind, casting target and extra to the types
 * that action expects. A wrong pairing for a kind fails with a ClassCastException at click time.
 * Kinds 0 to 3 open settings, run the media action for a streaming title, send the user to login,
 * or open a genre dialog. Any other kind may restart page rotation and then closes a dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;

import app.home.CastSessionHandler;

/**
 * Click listener whose behaviour is selected by {@code kind}; {@code target} and {@code extra} are its arguments.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Dialog dialog = (Dialog) extra;
                // Kind 0 takes the details activity as target and the dialog to close as extra;
                // settings is launched from that activity.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            case 1:
                StreamingetailsActivity sd = (StreamingetailsActivity) target;
                media.MediaTitle title = (media.MediaTitle) extra;
                app.util2.AppUtils.handleMediaAction(sd, title, sd.settingsManager, "streaming");
                break;
            case 2:
                Snackbar snackbar = (Snackbar) target;
                Activity hostActivity = (Activity) extra;
                snackbar.dismiss();
                // Login is started and the host activity finished, so going back does not return
                // to it.
                hostActivity.startActivity(new Intent(hostActivity, LoginActivity.class));
                hostActivity.finish();
                break;
            case 3:
                app.ui.home.HomeFragment fragment = (app.ui.home.HomeFragment) target;
                String genreName = (String) extra;
                // The dialog gets LiveData built by switchMap over selectedGenre, so each new
                // selected genre swaps in the source FilterFunction returns for it.
                fragment.showMoviesByGenreDialog(genreName, androidx.lifecycle.Transformations.switchMap(
                        fragment.selectedGenre, new functions.FilterFunction(fragment, 2)));
                break;
            default:
                CastSessionHandler.EpisodeHolder holder = (CastSessionHandler.EpisodeHolder) target;
                dialog = (Dialog) extra;
                CastSessionHandler handler = holder.outer;
                // Rotation restarts only when the rotation flag equals 1 and the home fragment
                // exists; the dialog closes either way.
                if (handler.settingsManager.getSettings().getRotationFlag() == 1) {
                    if (handler.homeFragment != null) {
                        handler.homeFragment.schedulePageRotation();
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
