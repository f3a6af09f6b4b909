/*
 * Starts playback from a quality dialog button and then hides the dialog. The constructor used
 * fixes the kind. Kind 0 plays a given episode through an EpisodeQualityCallback's holder. Kind 1
 * streams the first episode of a title's first season through EpisodeHolder.startStream. Both
 * callback types share the handler field and are cast back by kind.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import model2.Episode;
import model2.StreamSource;
import media.MediaTitle;
import seasons.EpisodeGroup;
import app.home.CastSessionHandler.EpisodeHolder;
import app.home.CastSessionHandler.EpisodeHolder.QualityDialogCallback;
import resolver.LinkResolver;
import app.util4.QualityOption;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Index meanings swap between the constructors. In both, the argument named subtitleIndex
     * picks the quality option and streamIndex picks the video source, but they land in different
     * fields.
     */
    public final int position;
    public final Dialog dialog;
    public final ArrayList options;
    public final int index;
    public final Object target;
    public final int kind;
    public final LinkResolver.QualityCallback handler;

    /**
     * Kind 0: position indexes the qualities and index indexes the episode's videos.
     */
    public DialogButtonClickListener(EpisodeQualityCallback handler,
                                     Episode movie,
                                     int streamIndex,
                                     ArrayList qualities,
                                     int subtitleIndex,
                                     Dialog dialog) {
        this.kind = 0;
        this.handler = handler;
        this.target = movie;
        this.index = streamIndex;
        this.options = qualities;
        this.position = subtitleIndex;
        this.dialog = dialog;
    }

    /**
     * Kind 1: index indexes the qualities and position indexes the first episode's videos.
     */
    public DialogButtonClickListener(QualityDialogCallback callback,
                                     ArrayList qualities,
                                     int subtitleIndex,
                                     MediaTitle movie,
                                     int streamIndex,
                                     Dialog dialog) {
        this.kind = 1;
        this.handler = callback;
        this.options = qualities;
        this.index = subtitleIndex;
        this.target = movie;
        this.position = streamIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EpisodeQualityCallback callback = (EpisodeQualityCallback)
                        handler;
                Episode movie = (Episode) target;
                // Example: with position 1 and index 0, the second quality's URL plays with the
                // first video source.
                String selectedQuality = ((QualityOption) options
                        .get(this.position)).url;
                callback.holder.playEpisode(
                        this.index, selectedQuality, movie,
                        (StreamSource) movie
                                .getVideos().get(this.index));
                // hide() only hides the window; the dialog is not dismissed.
                dialog.hide();
                return;
            default:
                QualityDialogCallback qualityCallback = (QualityDialogCallback) handler;
                MediaTitle movieTitle = (MediaTitle) target;
                String qualityValue = ((QualityOption) options.get(
                        this.index)).url;
                // Always the first episode of the first season, so the title needs at least one
                // season holding one episode.
                Episode firstEpisode = (Episode) ((EpisodeGroup) movieTitle.getSeasons().get(
                        0)).getEpisodes().get(0);
                StreamSource streamSource = (StreamSource) ((Episode) ((EpisodeGroup) movieTitle.getSeasons().get(
                        0)).getEpisodes().get(0))
                        .getVideos().get(this.position);
                // The stream position comes from the callback, not from this listener.
                EpisodeHolder.startStream(qualityCallback.position, qualityValue, firstEpisode, movieTitle,
                        streamSource);
                dialog.hide();
        }
    }
}
