package app.home;

import android.content.Context;

/**
 * The screen a title card belongs to, as the card's click listener (ui.genre.ClickActionListener's
 * default kind) opens the title's details screen from it: its context.
 */
public class SerieDetailsFragment {
    public final Context context;

    public SerieDetailsFragment(Context context) {
        this.context = context;
    }
}
