package app.playback;

/**
 * The player screen's base under the name that settings.ui.ClickActionListener and
 * PlayerLinksObserver give it; everything is in {@link PlayerFragment}.
 */
public abstract class PlayerActivityBase extends PlayerActivity {
}
