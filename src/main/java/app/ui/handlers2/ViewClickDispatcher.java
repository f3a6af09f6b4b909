/*
 * Turns a tap into one of five small actions, and kind fixes the type that target must have. Kind
 * 0 forwards the click to a PlayerHolder's primary view, 1 resumes an EasyPlexMainPlayer and hides
 * its playback dialog, 2 dismisses a Dialog, 3 finishes a SplashActivity together with its task
 * affinity, and any other value forwards the click to an EpisodeHolder's secondary view.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.home.CastSessionHandler;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.splash.SplashActivity;
import controller.ControllerBridge;
import player.PlayerController;

/** Shared click listener; {@code kind} selects the action performed on {@code target}. */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PlaybackController.PlayerHolder) target).binding.primaryView.performClick();
                break;
            case 1:
                ControllerBridge controls = ((PlayerController) ((EasyPlexMainPlayer) target).getPlayerController()).controller;
                // With no controller, resuming is skipped, but the playback dialog is still
                // hidden.
                if (controls != null) {
                    controls.play();
                }
                ((EasyPlexMainPlayer) target).playbackDialog.hide();
                break;
            case 2:
                ((Dialog) target).dismiss();
                break;
            case 3:
                ((SplashActivity) target).finishAffinity();
                break;
            // Every unknown kind lands here, so target must then be an EpisodeHolder or the cast
            // throws.
            default:
                ((CastSessionHandler.EpisodeHolder) target).binding.secondaryView.performClick();
                break;
        }
    }
}
