package app.home;

/**
 * The featured row at the top of Home: wide images, one per featured title; HomeFragment's
 * auto scroll steps through it and its page indicator follows it.
 */
public final class HomePagerAdapter extends TitleRowAdapter {
    public HomePagerAdapter() {
        super(true);
    }
}
