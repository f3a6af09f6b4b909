package app.home;

import media.MediaTitle;

/**
 * In a home row card: a long press on an anime shows its name. The press is left unconsumed, as the
 * other title long-press listeners of the rows do.
 */
public final class HomeAnimeLongClickListener extends DialogObserver {
    public HomeAnimeLongClickListener(MovieRowAdapter adapter, MediaTitle item) {
        super(adapter, item);
    }
}
