/*
 * One click listener with four modes, each fixed by the constructor that built it. Each mode reads
 * a URL from a list, starts playback through a different path, then closes the dialog. Kind 0
 * hands a URL and stream to the player holder. Kind 1 shows an ad for a media item with a URL from
 * a series response. Kind 2 plays a title's first episode on the cast session. Kind 3 sends the
 * chosen quality to a web cast. The fields are typed Object so each constructor can store a
 * different shape, and each onClickN casts them back.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.home.CastOptionHost;
import app.home.CastSessionHandler;
import app.home.VideoAdController;
import media.MediaTitle;
import model2.Episode;
import model2.MediaItem;
import model2.StreamSource;
import app.util4.QualityOption;
import responses.SerieResponse;
import app.util2.AppUtils;

public final class StreamClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to 0, 1, 2 or 3. In onClick, kind 2 is reached through the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object list;
    /**
     * Its meaning depends on the kind: a stream index for kinds 0 and 1, and a quality-list index
     * for kinds 2 and 3.
     */
    public final int index;
    public final Dialog dialog;


    public StreamClickListener(int index, Dialog dialog, StreamSourceCallback sourceCallback, ArrayList<QualityOption> list, Episode episode) {
        this.kind = 0;
        this.target = sourceCallback;
        this.item = episode;
        this.index = index;
        this.list = list;
        this.dialog = dialog;

    }



    private void onClick0(View view) {
        StreamSourceCallback sourceCallback = (StreamSourceCallback) this.target;
        Episode episode = (Episode) this.item;
        ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) this.list;
        PlaybackController.PlayerHolder playerHolder = sourceCallback.parent;
        // Both the URL and the stream are taken at position 0 here. The stored index is only
        // passed on to startPlayback.
        String url = qualityOptions.get(0).url;
        StreamSource streamSource = episode.getStreams().get(0);
        playerHolder.startPlayback(index, url, episode, streamSource);
        dialog.hide();
    }

    /** Kind 1 as app.home.SourceDialogClickListener builds it: its source-dialog holder is a CastOptionHost. */
    public StreamClickListener(int index, Dialog dialog, SerieResponse serieResponse, MediaItem mediaItem, app.home.SourceDialogHolder holder) {
        // Casts the holder before delegating, so any SourceDialogHolder that is not a
        // CastOptionHost throws ClassCastException.
        this(index, dialog, serieResponse, mediaItem, (CastOptionHost) holder);
    }

    public StreamClickListener(int index, Dialog dialog, SerieResponse serieResponse, MediaItem mediaItem, CastOptionHost castOptionHost) {
        this.kind = 1;
        this.target = castOptionHost;
        this.item = mediaItem;
        this.list = serieResponse;
        this.index = index;
        this.dialog = dialog;

    }

    private void onClick1(View view) {
        CastOptionHost castOptionHost = (CastOptionHost) this.target;
        MediaItem mediaItem = (MediaItem) this.item;
        SerieResponse serieResponse = (SerieResponse) this.list;
        // The index selects a stream of the first episode in the response only. Both lists must be
        // non-empty and long enough.
        String url = serieResponse.getEpisodes().get(0).getStreams().get(index).getUrl();
        VideoAdController.VideoAdListener.showAd(castOptionHost.owner, mediaItem, url);
        dialog.hide();
    }


    public StreamClickListener(CastSessionHandler.QualityDialogCallback2 streamSourceSelectedListener, ArrayList<QualityOption> qualityOptions, int index, MediaTitle mediaTitle, Dialog dialog) {
        this.kind = 2;
        this.target = streamSourceSelectedListener;
        this.list = qualityOptions;
        this.index = index;
        this.item = mediaTitle;
        this.dialog = dialog;

    }

    private void onClick2(View view) {
        CastSessionHandler.QualityDialogCallback2 streamSourceSelectedListener = (CastSessionHandler.QualityDialogCallback2) this.target;
        ArrayList<QualityOption> qualityOptions2 = (ArrayList<QualityOption>) this.list;
        MediaTitle mediaTitle = (MediaTitle) this.item;
        // Unlike kind 0, here the index selects the quality option, while the episode is always
        // the first of the first season.
        int selected = index;

        CastSessionHandler handler = streamSourceSelectedListener.outer.owner;
        AppUtils.playQualityEpisode(handler.context,
                qualityOptions2.get(selected).url,
                mediaTitle.getSeasons().get(0).getEpisodes().get(0),
                handler.castSession);

        dialog.hide();
    }

    /** Kind 3 as app.home.CastStreamListener builds it for its chooser sheet's web-cast button. */
    public StreamClickListener(app.home.StreamPlayer.QueueHolder.EpisodeClickHolder holder, ArrayList<QualityOption> qualityOptions, int index, MediaTitle mediaTitle, Dialog dialog) {
        this.kind = 3;
        this.target = holder;
        this.list = qualityOptions;
        this.index = index;
        this.item = mediaTitle;
        this.dialog = dialog;
    }

    /** The picked quality goes to Web Video Caster (as the other sheets' web-cast rows do), then the sheet is dismissed. */
    private void onClick3(View view) {
        app.home.StreamPlayer.QueueHolder.EpisodeClickHolder holder = (app.home.StreamPlayer.QueueHolder.EpisodeClickHolder) this.target;
        ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) this.list;
        AppUtils.openWebCast(holder.queue.player.activity, qualityOptions.get(index).url, this.item);
        // This is the only kind that dismisses the dialog. The other kinds only hide it.
        dialog.dismiss();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                onClick0(view);
                return;
            }
            case 1: {
                onClick1(view);
                return;
            }
            case 3: {
                onClick3(view);
                return;
            }
            // Kind 2 arrives here, since no constructor sets any other value.
            default: {
                onClick2(view);
                return;
            }
        }
    }

}
