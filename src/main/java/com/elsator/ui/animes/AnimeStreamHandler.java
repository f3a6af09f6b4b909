package com.elsator.ui.animes;

import resolver.LinkResolver;

/**
 * The name the external players' rows of an anime's player chooser (VlcPlayerListener and
 * ExternalPlayerListener, kind 1) read the first commit's AnimeQualityCallback by: the anime's
 * quality callback over the details screen's holder (observer).
 */
public abstract class AnimeStreamHandler implements LinkResolver.QualityCallback {
    public final AnimeDetailsActivity.DetailsHolder observer;

    public AnimeStreamHandler(AnimeDetailsActivity.DetailsHolder observer) {
        this.observer = observer;
    }
}
