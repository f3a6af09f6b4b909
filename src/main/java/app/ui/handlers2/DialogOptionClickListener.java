/*
 * Launches one of three players for a selected stream when a choice in a player dialog is clicked,
 * then hides the dialog. Each constructor fixes kind by its parameter types. A SourceLoadCallback
 * gives kind 0 and startVlc, a StreamLoadCallback gives kind 1 and startExternalPlayer, and a
 * CastOptionHost gives kind 2 and startPlayerWithMedia. The items field holds a list of
 * QualityOption for kinds 0 and 1 but a MediaItem for kind 2, which instead reads its URL from the
 * first episode's videos.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.home.CastOptionHost;
import app.listeners.StreamLoadCallback;
import app.util2.AppUtils;
import model2.Episode;
import model2.MediaItem;
import model2.StreamSource;
import responses.SerieResponse;

import java.util.ArrayList;

public final class DialogOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object listener;
    public final SerieResponse mediaSource;
    public final int position;
    /**
     * Typed as Object because it holds an ArrayList for kinds 0 and 1 and a MediaItem for kind 2;
     * onClick casts it according to kind.
     */
    public final Object items;
    public final Dialog dialog;

    public DialogOptionClickListener(int position,
                                     Dialog dialog,
                                     SerieResponse mediaSource,
                                     MediaItem items,
                                     CastOptionHost listener) {
        this.kind = 2;
        this.listener = listener;
        this.mediaSource = mediaSource;
        this.position = position;
        this.items = items;
        this.dialog = dialog;
    }

    /** Kind 2 as app.home.SourceDialogClickListener builds it: its source-dialog holder is a CastOptionHost. */
    public DialogOptionClickListener(int position,
                                     Dialog dialog,
                                     SerieResponse mediaSource,
                                     MediaItem items,
                                     app.home.SourceDialogHolder listener) {
        // Delegates after the cast so both kind-2 constructors share one body; a holder that is
        // not a CastOptionHost fails here with ClassCastException.
        this(position, dialog, mediaSource, items, (CastOptionHost) listener);
    }

    public DialogOptionClickListener(SourceLoadCallback host,
                                     SerieResponse source,
                                     ArrayList items,
                                     int index,
                                     Dialog dialog) {
        this.kind = 0;
        this.listener = host;
        this.mediaSource = source;
        this.items = items;
        this.position = index;
        this.dialog = dialog;
    }

    public DialogOptionClickListener(StreamLoadCallback callback,
                                     ArrayList streams,
                                     int index,
                                     SerieResponse source,
                                     Dialog dialog) {
        this.kind = 1;
        this.listener = callback;
        this.items = streams;
        this.position = index;
        this.mediaSource = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                SourceLoadCallback host = (SourceLoadCallback) listener;
                ArrayList items = (ArrayList) this.items;

                CastLaunchListener controller = host.controller;
                // Starts VLC once with the first episode, then hides the dialog.
                for (Episode episode : mediaSource.getEpisodes()) {
                    AppUtils.startVlc(controller.activity,
                            ((app.util4.QualityOption) items.get(position)).url,
                            episode);
                    break;
                }
                // Unlike kind 0 of DialogItemClickListener, this hides the dialog even when the
                // response has no episodes and nothing was started.
                dialog.hide();
                return;
            }
            case 1: {
                StreamLoadCallback callback = (StreamLoadCallback) listener;
                ArrayList items = (ArrayList) this.items;

                AppUtils.startExternalPlayer(callback.owner.outer.outer.context,
                        ((app.util4.QualityOption) items.get(position)).url,
                        (Episode) mediaSource.getEpisodes().get(0));
                dialog.hide();
                return;
            }
            default: {
                CastOptionHost host = (CastOptionHost) listener;
                MediaItem item = (MediaItem) items;

                // Link of the selected video of the first episode
                String streamUrl = ((StreamSource) ((Episode) mediaSource.getEpisodes().get(0))
                        .getVideos().get(position)).getLink();
                AppUtils.startPlayerWithMedia(host.holder.outer.context, streamUrl, item);
                dialog.hide();
                return;
            }
        }
    }
}
