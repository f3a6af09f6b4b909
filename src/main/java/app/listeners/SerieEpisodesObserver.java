package app.listeners;

/**
 * A history row's step that holds the series answer of its episodes (its dialog's first-episode
 * button reads the row through it): the row under the Step names.
 */
public class SerieEpisodesObserver extends MovieListAdapter.RewardHandler.Step {
    public SerieEpisodesObserver(MovieListAdapter.RewardHandler handler) {
        super(handler);
    }
}
