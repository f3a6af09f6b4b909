package app.playback;

/**
 * The player screen's base under the name DataObserver gives it (its binding's recycler view, as a
 * context); everything is in {@link PlayerFragment}. PlayerActivityBase extends it.
 */
public abstract class PlayerActivity extends PlayerFragment {
}
