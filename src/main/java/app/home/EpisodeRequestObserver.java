package app.home;

/**
 * SerieDetailsCallback (opens the series screen once the title is fetched) under the name the
 * latest-episodes row's poster tap uses.
 */
public final class EpisodeRequestObserver extends app.rx.DelegatingObserver {
    public EpisodeRequestObserver(EpisodeAdapter.EpisodeViewHolder holder) {
        super(new SerieDetailsCallback(holder));
    }
}
