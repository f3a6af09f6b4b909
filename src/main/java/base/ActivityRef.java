package base;

/**
 * Base of the detail screens: EpisodeDetailsActivity and MovieDetailsActivity extend it, and
 * SerieDetailsActivity through BaseActivity, so listeners that serve several of them (ClickListener,
 * RewardConsumer, ClickDispatcher) hold any of them as an ActivityRef.
 */
public abstract class ActivityRef extends activity.ActivityRef {
}
