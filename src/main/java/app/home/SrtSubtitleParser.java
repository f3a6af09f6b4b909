package app.home;

/**
 * EpisodeResultCallback (a fetched title: login, player, embed, host and premium checks,
 * then playback) under the name the home rows' stream button (ResendCodeClickListener) uses.
 */
public final class SrtSubtitleParser extends app.rx.DelegatingObserver {
    public SrtSubtitleParser(CastSessionHandler.EpisodeHolder holder) {
        super(new EpisodeResultCallback(holder));
    }
}
