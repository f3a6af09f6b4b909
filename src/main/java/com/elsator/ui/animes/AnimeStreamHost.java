package com.elsator.ui.animes;

import media.MediaTitle;
import media.SerieItem;

/**
 * The episode-streams answer of AnimeDetailsActivity.fetchStreamAndPlay, under the name the
 * stream chooser and player listeners hold it by (streamHost.activity).
 */
public abstract class AnimeStreamHost extends AnimeDetailsActivity.DetailsHolder {

    public AnimeStreamHost(AnimeDetailsActivity activity, SerieItem episode, MediaTitle title) {
        super(activity, episode, title);
    }
}
