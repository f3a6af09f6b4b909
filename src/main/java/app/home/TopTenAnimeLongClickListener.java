package app.home;

import media.MediaTitle;

/**
 * In the top-ten row: a long press on an anime shows its name. The press is left unconsumed, as the
 * other title long-press listeners of the rows do.
 */
public final class TopTenAnimeLongClickListener extends DialogObserver {
    public TopTenAnimeLongClickListener(MovieRowAdapter adapter, MediaTitle item) {
        super(adapter, item);
    }
}
