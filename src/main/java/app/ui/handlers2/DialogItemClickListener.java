/*
 * Starts playback of the quality option at position in items when a player choice in a stream
 * dialog is clicked, then hides that dialog. The listener field holds one of three callback types,
 * and kind picks which one. Kind 0 web-casts through the SourceLoadCallback's activity, kind 1
 * calls startVlc through a StreamLoadCallback, and any other kind asks a CastOptionsHost holder to
 * play the stream. StreamSelectListener creates kind 0 with the index the user picked.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.home.CastOptionsHost;
import app.listeners.StreamLoadCallback;
import app.util2.AppUtils;
import model2.Episode;
import model2.MediaItem;
import responses.SerieResponse;

import java.util.ArrayList;

public final class DialogItemClickListener implements View.OnClickListener {

    public final int kind;
    public final resolver.LinkResolver.QualityCallback listener;
    public final Object mediaSource;
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;

    /**
     * The general constructor relies on the caller to pass a listener and mediaSource of the types
     * the kind expects; the five-argument constructor below fixes kind 1.
     */
    public DialogItemClickListener(int position,
                                   int kind,
                                   Dialog dialog,
                                   Object mediaSource,
                                   ArrayList items,
                                   resolver.LinkResolver.QualityCallback listener) {
        this.kind = kind;
        this.listener = listener;
        this.mediaSource = mediaSource;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                SourceLoadCallback host = (SourceLoadCallback) listener;
                SerieResponse source = (SerieResponse) mediaSource;

                CastLaunchListener controller = host.controller;
                // Kind 0 starts a web cast for the first episode and hides the dialog; with
                // no episodes nothing starts and the dialog stays open.
                for (Episode episode : source.getEpisodes()) {
                    AppUtils.startWebCast(controller.activity,
                            ((app.util4.QualityOption) items.get(position)).url,
                            episode,
                            controller.activity.appSettings);
                    dialog.hide();
                    break;
                }
                return;
            }
            case 1: {
                StreamLoadCallback callback = (StreamLoadCallback) listener;
                SerieResponse source = (SerieResponse) mediaSource;

                AppUtils.startVlc(callback.owner.outer.outer.context,
                        ((app.util4.QualityOption) items.get(position)).url,
                        (Episode) source.getEpisodes().get(0));

                dialog.hide();
                return;
            }
            default: {
                CastOptionsHost host = (CastOptionsHost) listener;
                MediaItem media = (MediaItem) mediaSource;

                host.holder.playStream(0, ((app.util4.QualityOption) items.get(position)).url, media);
                dialog.hide();
                return;
            }
        }
    }

    /**
     * Kind-1 shortcut that takes a typed StreamLoadCallback and SerieResponse; its argument order
     * differs from the general constructor, so position comes third here.
     */
    public DialogItemClickListener(StreamLoadCallback listener,
                                   ArrayList items,
                                   int position,
                                   SerieResponse mediaSource,
                                   Dialog dialog) {
        this.kind = 1;
        this.listener = listener;
        this.items = items;
        this.position = position;
        this.mediaSource = mediaSource;
        this.dialog = dialog;
    }
}
