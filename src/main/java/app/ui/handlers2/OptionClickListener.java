/*
 * Click listener for one entry in a quality dialog; the constructor used fixes type and what the
 * shared fields hold. Type 0 opens the chosen option's URL for the episode and dismisses the
 * dialog, type 1 hands the choice to the stream controller's playQuality, and type 2 starts the
 * cast episode player for the first episode of the media title's first season. Types 1 and 2 hide
 * the dialog instead of dismissing it.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.home.CastSessionHandler;
import app.dralavan.listeners.StreamController;
import app.dralavan.listeners.StreamLinksCallback;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import app.util4.QualityOption;
import resolver.LinkResolver;
import seasons.EpisodeGroup;

public final class OptionClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int type;
    /**
     * Holds a StreamSourceCallback, StreamLinksCallback or QualityDialogCallback, matching type 0,
     * 1 or 2.
     */
    public final LinkResolver.QualityCallback callback;
    public final Dialog dialog;
    /**
     * An Episode for types 0 and 1, a MediaTitle for type 2.
     */
    public final Object episode;
    public final ArrayList options;
    /**
     * Type 0 reads options at this index; types 1 and 2 always take the URL of option 0 and use
     * this index for the episode's videos. Example: index 2 in type 1 pairs option 0's URL with
     * videos.get(2).
     */
    public final int optionIndex;

    public OptionClickListener(int optionIndex, Dialog dialog, ArrayList options, MediaTitle episode, CastSessionHandler.EpisodeHolder.QualityDialogCallback qualityCallback) {
        type = 2;
        this.callback = qualityCallback;
        this.options = options;
        this.episode = episode;
        this.optionIndex = optionIndex;
        this.dialog = dialog;
    }

    public OptionClickListener(StreamLinksCallback listener, Episode episode, int optionIndex, ArrayList options, Dialog dialog) {
        type = 1;
        this.callback = listener;
        this.episode = episode;
        this.optionIndex = optionIndex;
        this.options = options;
        this.dialog = dialog;
    }

    public OptionClickListener(int optionIndex, Dialog dialog, StreamSourceCallback callback, ArrayList options, Episode episode) {
        type = 0;
        this.callback = callback;
        this.options = options;
        this.optionIndex = optionIndex;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                StreamSourceCallback streamSourceCallback = (StreamSourceCallback) this.callback;
                Episode episode = (Episode) this.episode;
                AppUtils.openStream(streamSourceCallback.parent.outer.context, ((QualityOption) this.options.get(this.optionIndex)).url, episode);
                this.dialog.dismiss();
                return;
            case 1:
                StreamLinksCallback streamSelectionListener = (StreamLinksCallback) this.callback;
                Episode episodeGroups = (Episode) this.episode;
                StreamController.StreamOptions streamOptions = streamSelectionListener.options;
                String str = ((QualityOption) this.options.get(0)).url;
                List<StreamSource> streamSources = episodeGroups.getVideos();
                int i = this.optionIndex;
                streamOptions.playQuality(i, str, episodeGroups, streamSources.get(i));
                // hide() keeps the dialog object so it can be shown again, unlike the dismiss() of
                // type 0.
                this.dialog.hide();
                return;
            default:
                CastSessionHandler.EpisodeHolder.QualityDialogCallback qualityCallback = (CastSessionHandler.EpisodeHolder.QualityDialogCallback) this.callback;
                MediaTitle episode2 = (MediaTitle) this.episode;
                // Needs at least one season with at least one episode, and optionIndex below that
                // episode's video count.
                CastSessionHandler.EpisodeHolder.startEpisodePlayer(qualityCallback.val$d, ((QualityOption) this.options.get(0)).url, (Episode) ((EpisodeGroup) episode2.getSeasons().get(0)).getEpisodes().get(0), episode2, (StreamSource) ((Episode) ((EpisodeGroup) episode2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(this.optionIndex));
                this.dialog.hide();
                return;
        }
    }
}
