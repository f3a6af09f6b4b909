/*
 * Decides what happens to a title fetched for StreamController, based on its first season's first
 * episode and on premium and ad settings. The outcome is a direct StreamController.playMedia call,
 * a non-cancelable ad unlock dialog, a "not available" toast, a no-streams dialog or a
 * premium-required dialog. Everything it needs comes through the ResultHandler's controller:
 * context, both settings stores and the user store.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import app.ui.listeners.ActionClickListener;
import app.util2.DialogUtils;
import com.elsator.R;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import model2.Episode;
import io.reactivex.rxjava3.core.Observer;
import seasons.EpisodeGroup;
import app.prefs.AppSettings;
import settings.AppSettings2;
import windows.WindowUtils;

/**
 * Handles a fetched title and opens, gates or refuses playback. Errors show a message; completion
 * is ignored.
 */
public final class StreamResultCallback implements Observer {
    /**
     * The handler whose controller supplies the context, settings and playMedia target for every
     * branch. It is also passed on to the unlock dialog's listeners.
     */
    public final StreamController.ResultHandler owner;

    @Override // reactive.Observer
    public final void onComplete() {
    }

    @Override // reactive.Observer
    public final void onError(Throwable th) {
        // Any error shows the same "not available" toast as an episode with streaming off.
        Toast.makeText(this.owner.controller.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
    }

    @Override // reactive.Observer
    public final void onSubscribe(Disposable disposable) {
    }

    public StreamResultCallback(StreamController.ResultHandler resultHandler) {
        this.owner = resultHandler;
    }

    @Override // reactive.Observer
    public final void onNext(Object obj) {
        // The emitted object must be a MediaTitle, or the cast throws ClassCastException.
        MediaTitle mediaTitle = (MediaTitle) obj;
        StreamController.ResultHandler resultHandler = this.owner;
        StreamController streamController = resultHandler.controller;
        // Only the first episode of the first season is checked; an empty seasons or episodes list
        // is treated as not available.
        if (mediaTitle.getSeasons().isEmpty() || mediaTitle.getSeasons().get(0).getEpisodes().isEmpty()
                || mediaTitle.getSeasons().get(0).getEpisodes().get(0).getEnableStream() != 1) {
            Toast.makeText(streamController.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
        } else if (((Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
            DialogUtils.showNoStreamsAvailable(streamController.context);
        } else if (mediaTitle.getPremium() == 1 && streamController.settingsStore.premium() == 1) {
            streamController.configStore.getUser();
            StreamController.playMedia(streamController, mediaTitle);
        } else {
            AppSettings2 appSettings2 = streamController.preferences;
            Context context = streamController.context;
            AppSettings appSettings = streamController.settingsStore;
            // Example: watchAdsToUnlock 1, title premium 0 and user premium 0 open the unlock
            // dialog. setCancelable(false) means back or an outside tap cannot close it, only its
            // buttons can.
            if (streamController.preferences.getSettings().getWatchAdsToUnlock() == 1 && mediaTitle.getPremium() != 1 && appSettings.premium() == 0) {
                Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.watch_to_unlock); dialog.setCancelable(false);
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyWindowAttributes(dialog, params);
                // -2 is WRAP_CONTENT for both sides.
                params.width = -2;
                params.height = -2;
                // UnlockAdClickListener kind 0 gets the handler, title and dialog for the ad path.
                // ActionClickListener kind 1 handles go-pro, and DismissClickListener closes the
                // dialog.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new UnlockAdClickListener(resultHandler, mediaTitle, dialog, 0));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(1, resultHandler, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else if (appSettings2.getSettings().getWatchAdsToUnlock() == 0 && mediaTitle.getPremium() == 0) {
                StreamController.playMedia(streamController, mediaTitle);
            } else if (appSettings.premium() == 1 && mediaTitle.getPremium() == 0) {
                StreamController.playMedia(streamController, mediaTitle);
            } else {
                // Reached, for example, for a premium title when the user's premium is 0.
                DialogUtils.showPremiumRequired(context, appSettings2.getSettings().getPremiumMessage());
            }
        }
    }

    /** The answer for a tapped row of the player's next-titles list (ClickActionDispatcher2 kind 1): its controller's fetch. */
    public StreamResultCallback(StreamController.StreamHolder holder) {
        // Each call wraps the holder's owner in a new ResultHandler, so callbacks built this way
        // do not share a handler.
        this(new StreamController.ResultHandler(holder.owner));
    }
}
