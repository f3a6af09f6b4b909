package app.series;

/** A season picker: the season selected last and the listener told of it. */
public class SeasonController {
    /** Told which season is selected. */
    public interface Listener {
        void onSelected(int selection);
    }

    public Listener listener;
    public int selection;

    public SeasonController(Listener listener) {
        this.listener = listener;
    }

    /** A deferred step of the picker (run later, it reports the current selection). */
    public static class Callback {
        public final SeasonController seasonController;

        public Callback(SeasonController controller) {
            this.seasonController = controller;
        }
    }
}
