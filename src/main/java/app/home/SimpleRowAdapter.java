package app.home;

/**
 * A plain row of home titles (posters).
 */
public final class SimpleRowAdapter extends TitleRowAdapter {
    public SimpleRowAdapter() {
        super(false);
    }
}
