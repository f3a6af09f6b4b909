package media;

/**
 * An anime title as the MX Player choice of its links reads it (title and poster for the player's
 * extras; com.elsator.ui.streaming.PlayerChoiceClickListener kind 1).
 */
public class AnimeEntry extends MediaTitle {
}
