package app.home;

import media.MediaTitle;

/**
 * The stream list answer of a continue-watching row's title: one quality plays at once, several
 * open a picker. The launch clicks of its streams (EasyPlexLaunchClick, EpisodePlayClick) reach
 * the row's handler through its episodeHolder.
 */
public final class StreamListHolder extends CastSessionHandler.EpisodeHolder.QualityDialogCallback {

    public StreamListHolder(CastSessionHandler.EpisodeHolder episodeHolder, MediaTitle media, int position) {
        super(episodeHolder, media, position);
    }
}
