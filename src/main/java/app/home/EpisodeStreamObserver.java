package app.home;

/**
 * EpisodeResultCallback (a fetched series title: login, player, embed, host and premium checks,
 * then playback) under the name the rows' episode taps use.
 */
public final class EpisodeStreamObserver extends app.rx.DelegatingObserver {
    public EpisodeStreamObserver(CastSessionHandler.EpisodeHolder holder) {
        super(new EpisodeResultCallback(holder));
    }
}
