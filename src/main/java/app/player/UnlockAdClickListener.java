package app.player;

import android.app.Dialog;
import android.view.View;

import media.MediaTitle;

/**
 * "Watch ads to play" of the watch-to-unlock dialog of the next-episode player (StreamController):
 * a rewarded ad, then the title plays through StreamController.playMedia (WatchAdsClickListener).
 */
public final class UnlockAdClickListener implements View.OnClickListener {
    public final WatchAdsClickListener delegate;
    public final int kind;

    public UnlockAdClickListener(StreamController.ResultHandler handler, MediaTitle title, Dialog dialog, int kind) {
        StreamController controller = handler.controller;
        this.delegate = new WatchAdsClickListener(controller.context, controller.preferences, dialog, () -> StreamController.playMedia(controller, title));
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
