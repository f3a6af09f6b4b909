/*
 * Acts on the first entry of a quality list in one of two ways, fixed by the constructor used. The
 * constructor taking a source quality callback sets kind 0. Its click passes the first option's
 * URL and a series response's first episode to the download link helper. The constructor taking a
 * cast options host sets kind 1. Its click asks the host's owner to load that URL as a stream for
 * a media item. Both paths hide the dialog afterwards.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.home.CastOptionsHost;
import app.util2.AppUtils;
import model2.MediaItem;
import model2.Episode;
import responses.SerieResponse;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;

public final class ServerClickListener implements View.OnClickListener {
    public final int kind;
    public final ArrayList items;
    public final Dialog dialog;
    /**
     * Holds the host from either constructor under the shared callback type, and onClick casts it
     * back according to kind.
     */
    public final QualityCallback host;
    public final Object item;

    public ServerClickListener(final SourceQualityCallback host, final ArrayList items, final SerieResponse item, final Dialog dialog) {

        this.kind = 0;
        this.host = host;
        this.items = items;
        this.item = item;
        this.dialog = dialog;
    }

    public ServerClickListener(final CastOptionsHost host, final MediaItem item, final ArrayList items, final Dialog dialog) {
        this.kind = 1;
        this.host = host;
        this.item = item;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final SourceQualityCallback callback = (SourceQualityCallback) this.host;
                final SerieResponse response = (SerieResponse) item;
                AppUtils.downloadLink(callback.host.this$1.adapter.context, ((QualityOption) this.items.get(0)).url, (Episode) response.getEpisodes().get(0));
                dialog.hide();
                break;
            }

            default: {
                final CastOptionsHost castHost = (CastOptionsHost) this.host;
                final MediaItem media = (MediaItem) item;
                // Passes 0 and the first quality option's URL to loadStream, so items must not be
                // empty.
                castHost.owner.loadStream(0, ((QualityOption) this.items.get(0)).url, media);
                this.dialog.hide();
                break;
            }

        }
    }


}
