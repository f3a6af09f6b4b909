package com.elsator.ui.animes;

/**
 * An anime's resolved links as the MX Player choice of their quality dialog reads them
 * (com.elsator.ui.streaming.PlayerChoiceClickListener kind 1): the details screen that started the
 * stream, through holder.animeDetailsActivity.
 */
public class AnimeLinkCallback {
    public final Holder holder;

    public AnimeLinkCallback(AnimeDetailsActivity activity) {
        this.holder = new Holder(activity);
    }

    /** The details screen the links belong to. */
    public static final class Holder {
        public final AnimeDetailsActivity animeDetailsActivity;

        public Holder(AnimeDetailsActivity activity) {
            this.animeDetailsActivity = activity;
        }
    }
}
